// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.core.ad.reward.RewardAdLoader, which the first commit lacks: a plain class with only the members its callers use.
package com.bytedance.sdk.openadsdk.core.ad.reward;

public interface RewardAdLoader {
    default boolean prepareReward(com.bytedance.sdk.openadsdk.api.model.slot.AdRequest p0, Object p1) { return false; }
    default com.bytedance.sdk.openadsdk.core.ad.callback.RewardCallback createCallback(Object p0, com.bytedance.sdk.openadsdk.api.model.slot.AdRequest p1, com.bytedance.sdk.openadsdk.core.ad.callback.RewardStateListener p2, android.os.Bundle p3) { return null; }
    default void sendError(com.bytedance.sdk.openadsdk.api.model.slot.AdRequest p0, int p1, String p2, Object p3) { }
    default com.bytedance.sdk.openadsdk.core.ad.callback.RewardCallback loadRewardCallback(com.bytedance.sdk.openadsdk.core.settings.AdResponse p0, Object p1, Object p2, com.bytedance.sdk.openadsdk.api.model.slot.AdRequest p3, com.bytedance.sdk.openadsdk.core.ad.callback.RewardStateListener p4) { return null; }
    default void requestAd(com.bytedance.sdk.openadsdk.api.model.slot.AdRequest p0) { }
}
