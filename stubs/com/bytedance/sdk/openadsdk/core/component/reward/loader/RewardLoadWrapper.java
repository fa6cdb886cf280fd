// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.core.component.reward.loader.RewardLoadWrapper, which the first commit lacks: a plain class with only the members its callers use.
package com.bytedance.sdk.openadsdk.core.component.reward.loader;

public class RewardLoadWrapper {
    public void onCached(com.bytedance.sdk.openadsdk.api.model.ad.RewardIconPresenter p0) { }
    public void onAdLoaded(com.bytedance.sdk.openadsdk.api.model.ad.RewardIconPresenter p0) { }
    public void onCached() { }
    public void onError(int p0, String p1) { }
    public RewardLoadWrapper() { }
    public RewardLoadWrapper(com.bytedance.sdk.openadsdk.bridge.ad.load.listener.AdLoadCallback p0) { }
}
