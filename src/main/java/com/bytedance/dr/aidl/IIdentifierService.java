/*
 * Turns an IBinder into an IIdentifierService. A binder whose local interface already implements
 * IIdentifierService is returned as it is. Any other binder is wrapped in a Proxy that defines no
 * calls besides asBinder and just keeps the binder so callers can transact on it directly.
 */
package com.bytedance.dr.aidl;

import app.codec.strings.decode.core.StringDecoder;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

public interface IIdentifierService extends IInterface {

  public static abstract class Stub extends Binder implements IIdentifierService {

    public static class Proxy implements IIdentifierService {

      /**
       * Public because callers send raw transactions through this binder; the Proxy offers no
       * typed methods of its own.
       */
      public IBinder remote;

      public Proxy(IBinder remote) {
        this.remote = remote;
      }

      @Override
      public IBinder asBinder() {
        return this.remote;
      }

    }

    public static IIdentifierService asInterface(IBinder obj) {
      // A null binder gives null, not a Proxy wrapped around nothing.
      if (obj == null) {
        return null;
      }
      IInterface iInterface = obj.queryLocalInterface(StringDecoder.decode(new byte[]{}, 172));
      if (iInterface != null && iInterface instanceof IIdentifierService) {
        return (IIdentifierService) iInterface;
      }
      return new Proxy(obj);
    }

  }

}
