// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.core.ad.callback.RewardStateListener, which this repository lacks: a plain class with only the members its callers use.
package com.bytedance.sdk.openadsdk.core.ad.callback;

public class RewardStateListener {
    public void onComplete(com.bytedance.sdk.openadsdk.core.component.reward.RewardTracker p0) { }
    public void onEnd(com.bytedance.sdk.openadsdk.core.component.reward.RewardTracker p0) { }
    public void onShow(com.bytedance.sdk.openadsdk.core.component.reward.RewardAd p0) { }
    public void onClose(com.bytedance.sdk.openadsdk.core.component.reward.RewardAd p0) { }
    public void onError(int p0, Object p1) { }
}
