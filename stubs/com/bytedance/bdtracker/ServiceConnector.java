// Stand-in for the bundled ad SDK class com.bytedance.bdtracker.ServiceConnector, which the first commit lacks: only the callback type its callers implement.
package com.bytedance.bdtracker;

import android.os.IBinder;
import android.os.RemoteException;

public class ServiceConnector {
    public interface ConnectorCallback<S, R> {
        S asService(IBinder binder);

        R extract(S service) throws RemoteException;
    }
}
