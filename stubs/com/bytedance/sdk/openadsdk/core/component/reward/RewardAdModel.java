// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.core.component.reward.RewardAdModel, which the first commit lacks: a plain class with only the members its callers use.
package com.bytedance.sdk.openadsdk.core.component.reward;

public class RewardAdModel {
    public void setBonusAd(boolean p0) { }
    public void setCoins(int p0) { }
    public void setRewardCount(int p0) { }
    public void setRewardTag(String p0) { }
    public void setRewardName(String p0) { }
    public void setRewarded(boolean p0) { }
}
