// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.core.device2.hs, which the first commit lacks: a plain class with only the members its callers use.
package com.bytedance.sdk.openadsdk.core.device2;

public class hs {
    public static long d(com.bytedance.sdk.openadsdk.core.settings.yr p0) { return 0L; }
    public static String s(int p0) { return null; }
    public static double n(com.bytedance.sdk.openadsdk.core.settings.yr p0) { return 0d; }
}
