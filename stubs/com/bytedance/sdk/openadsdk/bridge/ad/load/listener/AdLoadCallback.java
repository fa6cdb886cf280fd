// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.bridge.ad.load.listener.AdLoadCallback, which this repository lacks: a plain class with only the members its callers use.
package com.bytedance.sdk.openadsdk.bridge.ad.load.listener;

public class AdLoadCallback {
    public AdLoadCallback() { }
    public AdLoadCallback(Object p0) { }
    // what a reward load hands back
    public void onCached(com.bytedance.sdk.openadsdk.api.model.ad.RewardIconPresenter ad) { }
    public void onAdLoaded(com.bytedance.sdk.openadsdk.api.model.ad.RewardIconPresenter ad) { }
    public void onCached() { }
    public void onError(int code, String message) { }
}
