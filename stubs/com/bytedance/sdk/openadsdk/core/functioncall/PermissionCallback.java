// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.core.functioncall.PermissionCallback, which this repository lacks: a plain class with only the members its callers use.
package com.bytedance.sdk.openadsdk.core.functioncall;

public class PermissionCallback {
    public void onGranted() { }
    public void onDenied(String permission) { }
}
