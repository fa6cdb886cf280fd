// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.core.device2.AdCountdownUtils, which this repository lacks: a plain class with only the members its callers use.
package com.bytedance.sdk.openadsdk.core.device2;

public class AdCountdownUtils {
    public static boolean isEndCardEnabled(Object p0) { return false; }
    public static boolean isSpecialAd(Object p0) { return false; }
    public static boolean isCountdownAd(Object p0) { return false; }
    public static boolean isCountdownEnabled(Object p0) { return false; }
    public static int getWidthMode(Object p0) { return 100; }
    // whether the ad's reward notice gets its texts: any ad does
    public static boolean isEligible(Object p0) { return p0 != null; }
    // the ad video's length in whole seconds, as its video info tells; the reward needs all of it
    public static int getVideoDuration(com.bytedance.sdk.openadsdk.core.settings.AdModel p0) { return p0 != null ? (int) com.bytedance.sdk.openadsdk.core.settings.AdVideoInfo.getVideoDuration(p0) : 0; }
    public static int getRewardDuration(com.bytedance.sdk.openadsdk.core.settings.AdModel p0) { return getVideoDuration(p0); }
    // the end card's countdown: its length is the video's, and skipping opens after the ad's skip time
    public static int getTotalSeconds(com.bytedance.sdk.openadsdk.core.settings.AdModel p0) { return getVideoDuration(p0); }
    public static int getThresholdSeconds(com.bytedance.sdk.openadsdk.core.settings.AdModel p0) { return p0 != null ? p0.getSkipTime() : 0; }
}
