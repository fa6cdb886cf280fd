/*
 * Defines a BaseServiceOaidApi source that binds to a fixed service component with a fixed action
 * and reads an identifier string from it. getIntent names the component. The converter from
 * createConverter turns the bound binder into an IIdentifierService. It then reads the string with
 * a hand-built binder transaction, because the Proxy has no method for it.
 */
package com.bytedance.dr.impl;

import app.codec.strings.decode.core.StringDecoder;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.bytedance.bdtracker.ServiceConnector;
import com.bytedance.dr.aidl.IIdentifierService;
import com.support.text.decode.TextDecoder;

public final class AidlServiceSource extends BaseServiceOaidApi<IIdentifierService> {

  public AidlServiceSource() {
    super(TextDecoder.decode(new byte[]{}, 195));
  }

  @Override
  public Intent getIntent(Context context) {
    Intent intent = new Intent();
    intent.setAction(StringDecoder.decode(new byte[]{}, 184));
    intent.setComponent(new ComponentName(TextDecoder.decode(new byte[]{}, 6),
        TextDecoder.decode(new byte[]{}, 193)));
    return intent;
  }

  @Override
  public ServiceConnector.ConnectorCallback<IIdentifierService, String> createConverter() {
    return new ServiceConnector.ConnectorCallback<IIdentifierService, String>() {

      @Override
      public IIdentifierService asService(IBinder binder) {
        return IIdentifierService.Stub.asInterface(binder);
      }

      @Override
      public String extract(IIdentifierService service) throws RemoteException {
        if (service == null) {
          return null;
        }
        // Assumes asInterface returned a Proxy, that is, a binder from another process. A local
        // implementation is not a Proxy, and this cast would throw.
        IIdentifierService.Stub.Proxy proxy = (IIdentifierService.Stub.Proxy) service;
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
          // Transaction 3 on the proxy's binder replies with the identifier string
          data.writeInterfaceToken(TextDecoder.decode(new byte[]{}, 139));
          proxy.remote.transact(3, data, reply, 0);
          // Rethrows any exception the remote side wrote into the reply, so a failed call raises
          // an exception and is not read as a string.
          reply.readException();
          return reply.readString();
        } finally {
          reply.recycle();
          data.recycle();
        }
      }

    };
  }

  @Override
  public String getName() {
    return TextDecoder.decode(new byte[]{}, 184);
  }

}
