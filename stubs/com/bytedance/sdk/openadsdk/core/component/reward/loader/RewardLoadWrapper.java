// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.core.component.reward.loader.RewardLoadWrapper, which this repository lacks: a plain class with only the members its callers use.
package com.bytedance.sdk.openadsdk.core.component.reward.loader;

public class RewardLoadWrapper {
    private com.bytedance.sdk.openadsdk.bridge.ad.load.listener.AdLoadCallback callback;
    // hands each answer on to the wrapped callback
    public void onCached(com.bytedance.sdk.openadsdk.api.model.ad.RewardIconPresenter p0) { if (callback != null) callback.onCached(p0); }
    public void onAdLoaded(com.bytedance.sdk.openadsdk.api.model.ad.RewardIconPresenter p0) { if (callback != null) callback.onAdLoaded(p0); }
    public void onCached() { if (callback != null) callback.onCached(); }
    public void onError(int p0, String p1) { if (callback != null) callback.onError(p0, p1); }
    public RewardLoadWrapper() { }
    public RewardLoadWrapper(com.bytedance.sdk.openadsdk.bridge.ad.load.listener.AdLoadCallback p0) { this.callback = p0; }
}
