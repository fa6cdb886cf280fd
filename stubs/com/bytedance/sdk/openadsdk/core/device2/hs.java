// Stands in for the ad SDK class com.bytedance.sdk.openadsdk.core.device2.hs (device values it fills in), which this repository does not hold: only the members its callers use.
package com.bytedance.sdk.openadsdk.core.device2;

public class hs {
    public static String v_3;
    public static String b;
    public static long d(com.bytedance.sdk.openadsdk.core.settings.yr p0) { return 0L; }
    public static String s(int p0) { return null; }
    public static double n(com.bytedance.sdk.openadsdk.core.settings.yr p0) { return 0d; }
    public static boolean cy(com.bytedance.sdk.openadsdk.core.settings.yr p0) { return false; }
    public static void vf(java.util.Map<String, Object> extras, com.bytedance.sdk.openadsdk.core.settings.yr p1) { }
    public static boolean bz(com.bytedance.sdk.openadsdk.core.settings.yr p0) { return false; }
    public static int ei(com.bytedance.sdk.openadsdk.core.settings.yr p0) { return 0; }
    public static int v(com.bytedance.sdk.openadsdk.core.settings.yr p0) { return 0; }
    public static void i() { }
    /** The name the landing page class is reported under. */
    public static String vf(Class<?> page) { return page != null ? page.getName() : null; }
    public static String s(com.bytedance.sdk.openadsdk.core.settings.AdModel p0) { return null; }
    public static int s(String p0) { return 0; }
}
