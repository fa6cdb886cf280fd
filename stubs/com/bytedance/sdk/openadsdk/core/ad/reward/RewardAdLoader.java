// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.core.ad.reward.RewardAdLoader, which this repository lacks: a plain class with only the members its callers use.
package com.bytedance.sdk.openadsdk.core.ad.reward;

import com.bytedance.sdk.openadsdk.ads.model.slot.AdRequest;
import com.bytedance.sdk.openadsdk.core.ad.callback.RewardCallback;
import com.bytedance.sdk.openadsdk.core.ad.callback.RewardStateListener;
import com.bytedance.sdk.openadsdk.core.settings.AdModel;
import com.bytedance.sdk.openadsdk.core.settings.AdResponse;
import com.bytedance.sdk.openadsdk.core.settings.ReportData;
import com.bytedance.sdk.openadsdk.core.settings.SlotConfig;

public interface RewardAdLoader {
    default boolean prepareReward(AdRequest p0, AdModel p1) { return false; }
    default RewardCallback createCallback(AdModel p0, AdRequest p1, RewardStateListener p2, android.os.Bundle p3) { return null; }
    default void sendError(AdRequest p0, int p1, String p2, ReportData p3) { }
    default RewardCallback loadRewardCallback(AdResponse p0, ReportData p1, SlotConfig p2, AdRequest p3, RewardStateListener p4) { return null; }
    default void requestAd(AdRequest p0) { }
}
