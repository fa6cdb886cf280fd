// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.core.device2.NetworkStateChecker, which this repository lacks: a plain class with only the members its callers use.
package com.bytedance.sdk.openadsdk.core.device2;

public class NetworkStateChecker {
    public static void onAdDestroyed(Object p0) { }
    public static void onAdDestroyed(int p0) { }
    public static void onAdShown(Object p0) { }
    public static void onAdShown(int p0) { }
    public static Object buildMaterialMeta(Object p0) { return null; }
    public static void refresh() { }
    public static void vf(int p0) { }
}
