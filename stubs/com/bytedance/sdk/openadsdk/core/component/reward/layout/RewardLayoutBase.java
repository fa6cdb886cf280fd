// Stands in for the ad SDK class com.bytedance.sdk.openadsdk.core.component.reward.layout.RewardLayoutBase, which this repository does not hold: only the members its callers use.
package com.bytedance.sdk.openadsdk.core.component.reward.layout;

public class RewardLayoutBase {
    public void onPlayComplete() { }
    public void setBottomVisibility(int p0) { }
    public void setDrawMode(boolean p0) { }
    public void setInteractionVisibility(int p0) { }
    public void setMiddleVisibility(int p0) { }
    public void setPlayableMode(boolean p0) { }
    public void setTipVisibility(int p0) { }
    public void setTopVisibility(int p0) { }
    public void setLiveMode(boolean p0) { }
    public void setTopBarVisibility(int p0) { setTopVisibility(p0); }
    public void setBottomBarVisibility(int p0) { setBottomVisibility(p0); }
}
