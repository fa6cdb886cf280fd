// Stands in for the ad SDK class com.bytedance.sdk.openadsdk.core.multipro.aidl.broadcast.BroadcastStub (the AIDL stub its broadcasters extend), which this repository does not hold: only the members its callers use.
package com.bytedance.sdk.openadsdk.core.multipro.aidl.broadcast;

import android.os.Binder;
import android.os.Bundle;
import android.os.RemoteException;
import com.bytedance.sdk.openadsdk.core.AdBroadcastListener;
import com.bytedance.sdk.openadsdk.core.AdEvent;
import com.bytedance.sdk.openadsdk.core.BundleResultListener;
import com.bytedance.sdk.openadsdk.core.IAdCallback;

/**
 * Extends Binder but handles no transactions itself: every listener, callback and event method
 * here has an empty body, and call always returns null.
 */
public abstract class BroadcastStub extends Binder {
    public void registerListener(String p0, BundleResultListener p1) throws RemoteException { }
    public void registerListener(String p0, AdBroadcastListener p1) throws RemoteException { }
    public Bundle call(String p0, String p1, Bundle p2) throws RemoteException { return null; }
    public void registerCallback(String p0, IAdCallback p1) throws RemoteException { }
    public void dispatchEvent(String p0, String p1) throws RemoteException { }
    public void onEvent(String p0, String p1, Bundle p2) throws RemoteException { }
    public void register(String p0, AdEvent p1) throws RemoteException { }
    public void unregister(String p0, AdEvent p1) throws RemoteException { }
    public void sendEvent(String p0, String p1, long p2, long p3, String p4, String p5) throws RemoteException { }
}
