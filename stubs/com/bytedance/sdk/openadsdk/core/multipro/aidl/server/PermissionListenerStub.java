// Stands in for the ad SDK class com.bytedance.sdk.openadsdk.core.multipro.aidl.server.PermissionListenerStub, which this repository does not hold: only the members its callers use.
package com.bytedance.sdk.openadsdk.core.multipro.aidl.server;

public class PermissionListenerStub {
    public PermissionListenerStub(PermissionCallback p0) { }
    public PermissionListenerStub(Object p0) { }
    public static class PermissionCallback {
    }
}
