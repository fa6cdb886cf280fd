// Stands in for the ad SDK class com.bytedance.sdk.openadsdk.core.RemoteAdService, which this repository does not hold: only the members its callers use.
package com.bytedance.sdk.openadsdk.core;

import android.os.Bundle;
import android.os.IBinder;
import com.bytedance.sdk.openadsdk.core.multipro.aidl.server.AdRemoteCallback;
import com.bytedance.sdk.openadsdk.core.multipro.aidl.server.PermissionListenerStub;

/**
 * Every method does nothing or returns null, and asInterface returns null for any binder, so
 * callers never get a remote service.
 */
public class RemoteAdService {
    public Object executeDownloadCallback(String p0, String p1, long p2, long p3, String p4, String p5) { return null; }
    public Bundle invoke(String p0, String p1, Bundle p2) { return null; }
    public void invoke(String p0, String p1, Object p2) { }
    public Object onPermissionResult(String p0, String p1) { return null; }
    public void registerEventListener(String p0, AdRemoteCallback p1) throws android.os.RemoteException { }
    public Object registerPermissionListener(String p0, PermissionListenerStub p1) { return null; }
    public Object reportEvent(String p0, String p1, long p2, long p3, String p4, String p5) { return null; }
    public Object reportPageSlide(boolean p0, int p1, Object p2) { return null; }
    public void unregisterEventListener(String p0, AdEvent p1) throws android.os.RemoteException { }
    public static class RemoteAdServiceStub {
        public static RemoteAdService asInterface(IBinder p0) { return null; }
    }
    public Object reportEvent(String p0, int p1, String p2) { return null; }
}
