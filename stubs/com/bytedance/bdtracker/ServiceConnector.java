// Stand-in for the bundled ad SDK class com.bytedance.bdtracker.ServiceConnector, which this repository lacks: binds no service, so connect() gives no answer. Its callback is named asService/extract in one version and asInterface/call in another.
package com.bytedance.bdtracker;

import android.content.Context;
import android.content.Intent;
import android.os.IBinder;
import android.os.RemoteException;

public class ServiceConnector<S, R> {
    public interface ConnectorCallback<S, R> {
        default S asService(IBinder binder) {
            return asInterface(binder);
        }

        default S asInterface(IBinder binder) {
            return null;
        }

        default R extract(S service) throws RemoteException {
            return call(service);
        }

        default R call(S service) throws RemoteException {
            return null;
        }
    }

    public final Context context;
    public final Intent intent;
    public final ConnectorCallback<S, R> callback;

    public ServiceConnector(Context context, Intent intent, ConnectorCallback<S, R> callback) {
        this.context = context;
        this.intent = intent;
        this.callback = callback;
    }

    public R connect() {
        return null;
    }
}
