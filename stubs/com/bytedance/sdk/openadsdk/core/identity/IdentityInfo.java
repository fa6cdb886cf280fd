// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.core.identity.IdentityInfo, which this repository lacks: a plain class with only the members its callers use.
package com.bytedance.sdk.openadsdk.core.identity;

public class IdentityInfo {
    public static Object getDeviceId() { return null; }
    public static Object getAppName(android.content.Context p0) { return null; }
}
