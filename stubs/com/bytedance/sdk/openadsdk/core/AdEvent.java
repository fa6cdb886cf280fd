// Stands in for the ad SDK class com.bytedance.sdk.openadsdk.core.AdEvent (an AIDL download-event callback), which this repository does not hold: only the members its callers use.
package com.bytedance.sdk.openadsdk.core;

import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

public class AdEvent implements IInterface {
    @Override public IBinder asBinder() { return null; }
    public void onIdle() throws RemoteException { }
    public void onDownloadActive(long p0, long p1, String p2, String p3) throws RemoteException { }
    public void onDownloadPaused(long p0, long p1, String p2, String p3) throws RemoteException { }
    public void onDownloadFailed(long p0, long p1, String p2, String p3) throws RemoteException { }
    public void onDownloadFinished(long p0, String p1, String p2) throws RemoteException { }
    public void onInstalled(String p0, String p1) throws RemoteException { }
}
