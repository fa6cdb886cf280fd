// Stand-in for the bundled ad SDK class com.bytedance.bdtracker.u5 (the earlier name of ServiceConnector), which this repository lacks: binds no service, so a() gives no answer.
package com.bytedance.bdtracker;

import android.content.Context;
import android.content.Intent;
import android.os.IBinder;
import android.os.RemoteException;

public class u5<S, R> extends ServiceConnector<S, R> {
    public interface b<S, R> {
        S a(IBinder binder);

        R a(S service) throws RemoteException;
    }

    public u5(Context context, Intent intent, b<S, R> callback) {
        super(context, intent, null);
    }

    public R a() {
        return connect();
    }
}
