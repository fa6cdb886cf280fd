// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.core.device2.AdCountdownUtils, which the first commit lacks: a plain class with only the members its callers use.
package com.bytedance.sdk.openadsdk.core.device2;

public class AdCountdownUtils {
    public static boolean isEndCardEnabled(Object p0) { return false; }
    public static boolean isSpecialAd(Object p0) { return false; }
    public static boolean isCountdownAd(Object p0) { return false; }
    public static boolean isCountdownEnabled(Object p0) { return false; }
    public static int getWidthMode(Object p0) { return 100; }
    // whether the ad's reward notice gets its texts: any ad does
    public static boolean isEligible(Object p0) { return p0 != null; }
}
