// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.core.component.reward.RewardAd, which this repository lacks: a plain class with only the members its callers use.
package com.bytedance.sdk.openadsdk.core.component.reward;

public class RewardAd {
    public void setVideo(boolean p0) { }
    public void setRewardType(int p0) { }
    public void setExpireTime(long p0) { }
    public void preload() { }
    public void setStatus(int p0) { }
    public RewardAd() { }
    public RewardAd(android.content.Context p0, Object p1, com.bytedance.sdk.openadsdk.api.model.request.AdRequest p2) { }
    public RewardAd(android.content.Context p0, com.bytedance.sdk.openadsdk.core.settings.AdModel p1, com.bytedance.sdk.openadsdk.ads.model.slot.AdRequest p2) { }
}
