// Stand-in for the bundled ad SDK interface com.bytedance.pangle.ServiceConnectionCallback (a caller's connection to a plugin service), which this repository lacks: only the members its callers use.
package com.bytedance.pangle;

import android.content.ComponentName;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

public interface ServiceConnectionCallback extends IInterface {
    void onServiceConnected(ComponentName component, IBinder binder) throws RemoteException;

    int getIdentity() throws RemoteException;
}
