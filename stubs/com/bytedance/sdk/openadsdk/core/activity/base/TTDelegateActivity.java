// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.core.activity.base.TTDelegateActivity, which this repository lacks: a plain class with only the members its callers use.
package com.bytedance.sdk.openadsdk.core.activity.base;

public class TTDelegateActivity {
    public static void setRenderCallback(Object p0) { }
    public static Object setRenderCallback(com.bytedance.sdk.openadsdk.core.ugeno.uv.RenderCallback p0) { return null; }
    public static void openPage(android.content.Context p0, String p1, String p2) { }
    public static void requestPermissions(String p0, String[] p1) { }
}
