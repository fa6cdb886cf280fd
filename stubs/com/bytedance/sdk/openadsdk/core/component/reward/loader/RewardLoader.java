// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.core.component.reward.loader.RewardLoader, which this repository lacks: a plain class with only the members its callers use.
package com.bytedance.sdk.openadsdk.core.component.reward.loader;

public class RewardLoader {
    private static final RewardLoader INSTANCE = new RewardLoader();
    public static com.bytedance.sdk.openadsdk.core.component.reward.loader.RewardLoader getInstance() { return INSTANCE; }
    public Object loadRewardAd(com.bytedance.sdk.openadsdk.api.model.request.AdRequest p0, String p1, int p2, com.bytedance.sdk.openadsdk.core.component.reward.loader.RewardLoadWrapper p3) { return null; }
    // a load hands back a plain reward ad
    public void loadRewardAd(com.bytedance.sdk.openadsdk.ads.model.slot.AdRequest p0, String p1, int p2, RewardLoadWrapper p3) {
        if (p3 != null) p3.onAdLoaded(new com.bytedance.sdk.openadsdk.core.component.reward.RewardAdModel());
    }
}
