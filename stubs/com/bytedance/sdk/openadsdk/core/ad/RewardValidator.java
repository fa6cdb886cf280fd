// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.core.ad.RewardValidator, which this repository lacks: a plain class with only the members its callers use.
package com.bytedance.sdk.openadsdk.core.ad;

public class RewardValidator {
    public static boolean check(com.bytedance.sdk.openadsdk.api.model.slot.AdRequest p0, Object p1, boolean p2) { return false; }
    public static boolean check(com.bytedance.sdk.openadsdk.ads.model.slot.AdRequest p0, com.bytedance.sdk.openadsdk.core.settings.AdModel p1, boolean p2) { return p0 != null && p1 != null; }
}
