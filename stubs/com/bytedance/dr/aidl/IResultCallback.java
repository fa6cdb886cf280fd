// Stand-in for the bundled ad SDK binder interface com.bytedance.dr.aidl.IResultCallback, which this repository lacks: a result callback that a remote identifier service calls back through its binder.
package com.bytedance.dr.aidl;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

public interface IResultCallback extends IInterface {
    void onResult(int p0, android.os.Bundle p1);

    void onExtraResult(int p0, long p1, boolean p2, float p3, double p4, String p5);

    abstract class Stub extends Binder implements IResultCallback {
        @Override
        public IBinder asBinder() { return this; }
    }
}
