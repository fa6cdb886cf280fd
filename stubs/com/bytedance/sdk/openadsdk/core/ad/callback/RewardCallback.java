// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.core.ad.callback.RewardCallback, which this repository lacks: a plain class with only the members its callers use.
package com.bytedance.sdk.openadsdk.core.ad.callback;

public class RewardCallback {
    public void onPlayComplete() { }
    public void onClose() { }
    public void onEnd() { }
    public void onReady() { }
    public void onShow() { }
}
