// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.core.component.reward.RewardAdModel, which this repository lacks: a plain class with only the members its callers use.
package com.bytedance.sdk.openadsdk.core.component.reward;

public class RewardAdModel extends com.bytedance.sdk.openadsdk.api.model.ad.RewardIconPresenter {
    public void setBonusAd(boolean p0) { }
    public void setCoins(int p0) { }
    public void setRewardCount(int p0) { }
    public void setRewardTag(String p0) { }
    public void setRewardName(String p0) { }
    public void setRewarded(boolean p0) { }
    public void setExtraInfo(String p0) { }
    // showing the plain ad opens nothing
    public void showRewardVideoAd(android.app.Activity p0) { }
}
