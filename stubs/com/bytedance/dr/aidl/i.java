// Stand-in for the bundled ad SDK aidl interface com.bytedance.dr.aidl.i, which this repository lacks: a plain proxy over the service's binder.
package com.bytedance.dr.aidl;

import android.os.IBinder;
import android.os.IInterface;

public interface i extends IInterface {
    abstract class a {
        public static i a(IBinder binder) {
            return binder == null ? null : new a_2(binder);
        }

        public static class a_2 implements i {
            public final IBinder a;

            public a_2(IBinder a) {
                this.a = a;
            }

            @Override
            public IBinder asBinder() {
                return a;
            }
        }
    }
}
