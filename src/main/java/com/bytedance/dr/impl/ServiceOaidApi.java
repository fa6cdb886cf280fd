/*
 * Supplies what BaseServiceOaidApi needs to read an OAID from a bound service: a name, an intent
 * naming a package and class, and a converter that turns the binder into an OaidService and calls
 * its getOaid.
 */
package com.bytedance.dr.impl;

import strings.codec.text.decode.primary.StringDecoder;
import com.strings.codec.secondary.SecondaryStringDecoder;

import android.content.Context;
import android.content.Intent;
import android.os.IBinder;
import android.os.RemoteException;

import com.bytedance.bdtracker.ServiceConnector;
import com.bytedance.dr.aidl.OaidService;

public final class ServiceOaidApi extends BaseServiceOaidApi<OaidService> {
    public ServiceOaidApi() {
        super(SecondaryStringDecoder.decode(new byte[]{}, 150));
    }

    @Override
    public String getName() {
        return SecondaryStringDecoder.decode(new byte[]{}, 77);
    }

    @Override
    public Intent createIntent(Context context) {
        Intent intent = new Intent();
        intent.setClassName(StringDecoder.decode(new byte[]{}, 186), StringDecoder.decode(new byte[]{}, 108));
        return intent;
    }

    @Override
    public ServiceConnector.ConnectorCallback<OaidService, String> createConverter() {
        return new ServiceConnector.ConnectorCallback<OaidService, String>() {

            @Override
            public OaidService asInterface(IBinder service) {
                return OaidService.Stub.asInterface(service);
            }

            @Override
            public String call(OaidService aidl) throws RemoteException {
                // The cast needs asInterface to have returned the generated proxy, as it does for
                // a binder in another process; the service's string is returned unchanged.
                return ((OaidService.Stub.Proxy) aidl).getOaid();
            }
        };
    }

}
