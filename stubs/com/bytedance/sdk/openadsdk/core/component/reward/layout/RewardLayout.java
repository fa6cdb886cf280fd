// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.core.component.reward.layout.RewardLayout, which the first commit lacks: a plain class with only the members its callers use.
package com.bytedance.sdk.openadsdk.core.component.reward.layout;

public class RewardLayout {
    public void setViewSize(float[] p0) { }
    public Object getAdapter() { return null; }
    public Object getPageManager() { return null; }
    public void hideScrollGuide() { }
    public void setPauseIconVisible(boolean p0) { }
    public Object getPager() { return null; }
    public void showScrollGuide() { }
}
