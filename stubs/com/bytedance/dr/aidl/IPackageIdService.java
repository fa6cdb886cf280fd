// Stand-in for the bundled ad SDK aidl interface com.bytedance.dr.aidl.IPackageIdService, which this repository lacks: a plain proxy that asks no service.
package com.bytedance.dr.aidl;

import android.os.IBinder;
import android.os.IInterface;

public interface IPackageIdService extends IInterface {
    abstract class Stub {
        public static IPackageIdService asInterface(IBinder binder) {
            return binder == null ? null : new Proxy(binder);
        }

        public static class Proxy implements IPackageIdService {
            public final IBinder remote;

            public Proxy(IBinder remote) {
                this.remote = remote;
            }

            @Override
            public IBinder asBinder() {
                return remote;
            }

            public String getId(String packageName) { return null; }
        }
    }
}
