// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.core.deeplink.SdkBridgeManager, which this repository lacks: a plain class with only the members its callers use.
package com.bytedance.sdk.openadsdk.core.deeplink;

public class SdkBridgeManager {
    public static com.bytedance.sdk.openadsdk.core.deeplink.SdkBridgeManager getInstance() { return null; }
    public boolean isSupported() { return false; }
    public boolean isAvailable() { return false; }
    public Object getStatus() { return null; }
    public Object dispatchEvent(Object p0, String p1, String p2, Object p3, String p4, boolean p5) { return null; }
}
