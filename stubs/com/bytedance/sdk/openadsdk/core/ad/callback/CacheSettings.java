// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.core.ad.callback.CacheSettings, which this repository lacks: a plain class with only the members its callers use.
package com.bytedance.sdk.openadsdk.core.ad.callback;

public class CacheSettings {
    private final Loader loader = new Loader();
    private final Listener listener = new Listener();
    public Loader getLoader() { return loader; }
    public Listener getListener() { return listener; }
    // what a reward load tells the loader and the listener; the plain stand-ins hear it and do nothing
    public static class Loader {
        public void onRewardVerified(com.bytedance.sdk.openadsdk.ads.model.slot.AdRequest request, com.bytedance.sdk.openadsdk.core.settings.AdModel ad) { }
        public void onRewardNotVerified(com.bytedance.sdk.openadsdk.ads.model.slot.AdRequest request, com.bytedance.sdk.openadsdk.core.settings.AdModel ad) { }
        public void onRewardComplete(com.bytedance.sdk.openadsdk.ads.model.slot.AdRequest request, com.bytedance.sdk.openadsdk.core.settings.AdModel ad, com.bytedance.sdk.openadsdk.core.component.reward.RewardTracker tracker, boolean verified) { }
        public void onCachedAd(com.bytedance.sdk.openadsdk.ads.model.slot.AdRequest request, com.bytedance.sdk.openadsdk.core.settings.AdModel ad) { }
    }
    public static class Listener {
        public void onVideoLoaded(com.bytedance.sdk.openadsdk.ads.model.slot.AdRequest request, com.bytedance.sdk.openadsdk.core.settings.AdModel ad) { }
        public void onPageLoaded(com.bytedance.sdk.openadsdk.ads.model.slot.AdRequest request, com.bytedance.sdk.openadsdk.core.settings.AdModel ad) { }
        public void onRewardResult(com.bytedance.sdk.openadsdk.ads.model.slot.AdRequest request, com.bytedance.sdk.openadsdk.core.settings.AdModel ad, com.bytedance.sdk.openadsdk.core.component.reward.RewardAd reward, boolean video) { }
    }
}
