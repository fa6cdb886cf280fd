/*
 * Fetches an identifier from a bound remote service that reports its values through callback
 * objects rather than return values. getOaid builds the intent from a(Context) and gets the
 * connector callback from a(). It passes both to a new u5 and starts it. The connector callback
 * registers the two callback fields c and d with the service through transactions 2 and 3. getOaid
 * then copies the string held by c and the flag held by d into an OaidApi.a and logs the string.
 */
package com.bytedance.dr.impl;

import android.content.Context;
import android.content.Intent;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.bytedance.applog.log.LoggerImpl;
import com.bytedance.bdtracker.u5;
import com.bytedance.dr.OaidApi;
import com.bytedance.dr.aidl.IIdentifierService;
import com.bytedance.dr.honor.HonorBooleanCallback;
import com.bytedance.dr.honor.HonorStringCallback;
import com.guard.text.codec.StringDecoder;

public class g extends b<IIdentifierService> {
    /**
     * c and d are created once per provider instance, so each connection registers these same two
     * callback objects with the service.
     */
    public final HonorStringCallback c = new HonorStringCallback();
    public final HonorBooleanCallback d = new HonorBooleanCallback();

    @Override
    public OaidApi.a getOaid(Context context) {
        Intent intent = a(context);
        u5.b<IIdentifierService, String> connectorCallback = a();
        // No result of u5.a() is used here; the identifier and flag reach this method only through
        // the fields of c and d.
        new u5<>(context, intent, connectorCallback).a();
        OaidApi.a result = new OaidApi.a();
        result.a = this.c.value;
        result.b = this.d.flag;
        LoggerImpl.global().debug(StringDecoder.decode(new byte[]{}, 46), com.bytedance.bdtracker.LogMessageBuilder.create(StringDecoder.decode(new byte[]{}, 176)).append(result.a).toString());
        return result;
    }

    public g() {
        super(StringDecoder.decode(new byte[]{}, 129));
    }

    @Override
    public Intent a(Context context) {
        Intent intent = new Intent();
        // Setting both an action and a package limits resolution to a service inside that one
        // package.
        intent.setAction(StringDecoder.decode(new byte[]{}, 162));
        intent.setPackage(app.codec.strings.runtime.core.StringDecoder.decode(new byte[]{}, 9));
        return intent;
    }

    @Override
    public u5.b<IIdentifierService, String> a() {
        return new u5.b() {
            @Override
            public Object a(IBinder iBinder) {
                return IIdentifierService.Stub.asInterface(iBinder);
            }

            @Override
            public Object a(Object obj) throws RemoteException {
                IIdentifierService service = (IIdentifierService) obj;
                // A null service is logged as an error and returns null without any transaction.
                if (service == null) {
                    LoggerImpl.global().error(app.codec.strings.runtime.core.StringDecoder.decode(new byte[]{}, 154), new Object[0]);
                    return null;
                }
                // Hands both callbacks of this provider to the remote service
                IInterface primary = g.this.c;
                // The cast requires the Proxy form that Stub.asInterface returns for a binder from
                // another process.
                IIdentifierService.Stub.Proxy proxy = (IIdentifierService.Stub.Proxy) service;
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(StringDecoder.decode(new byte[]{}, 202));
                    // The callback travels as a strong binder so the service can call back into
                    // this process. A null callback is written as a null binder.
                    data.writeStrongBinder(primary != null ? primary.asBinder() : null);
                    proxy.remote.transact(2, data, reply, 0);
                    // If the service reported an exception, readException rethrows it and the
                    // registration of d is skipped. The finally block still recycles both parcels.
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
                IInterface secondary = g.this.d;
                Parcel secondData = Parcel.obtain();
                Parcel secondReply = Parcel.obtain();
                try {
                    secondData.writeInterfaceToken(StringDecoder.decode(new byte[]{}, 233));
                    secondData.writeStrongBinder(secondary != null ? secondary.asBinder() : null);
                    // Transaction 3 registers d just as transaction 2 registered c, and the order
                    // is fixed: c is always registered first.
                    proxy.remote.transact(3, secondData, secondReply, 0);
                    secondReply.readException();
                } finally {
                    secondReply.recycle();
                    secondData.recycle();
                }
                // The return value carries no identifier; the identifier and flag are delivered to
                // c and d instead.
                return "";
            }
        };
    }

    @Override
    public String getName() {
        return app.codec.strings.runtime.core.StringDecoder.decode(new byte[]{}, 161);
    }
}
