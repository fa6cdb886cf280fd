// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.core.permission.FeatureSwitch, which this repository lacks: a plain class with only the members its callers use.
package com.bytedance.sdk.openadsdk.core.permission;

public class FeatureSwitch {
    public static com.bytedance.sdk.openadsdk.core.permission.FeatureSwitch getInstance() { return null; }
    public boolean isEnabled(android.content.Context p0, String p1) { return false; }
}
