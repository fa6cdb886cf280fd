// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.core.component.splash.SplashUtils, which this repository lacks: a plain class with only the members its callers use.
package com.bytedance.sdk.openadsdk.core.component.splash;

public class SplashUtils {
    public static boolean isValidResponse(com.bytedance.sdk.openadsdk.core.settings.AdResponse p0) { return false; }
    public static void notifyLoadFinished(com.bytedance.sdk.openadsdk.core.settings.AdResponse p0) { }
    public static int getSlotType(com.bytedance.sdk.openadsdk.core.settings.AdBundle p0) { return 0; }
    public static Object reportSplashLoad(long p0, boolean p1, boolean p2, Object p3, int p4, String p5) { return null; }
}
