// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.core.component.reward.layout.RewardLoadingLayout, which this repository lacks: a plain class with only the members its callers use.
package com.bytedance.sdk.openadsdk.core.component.reward.layout;

public class RewardLoadingLayout extends RewardLayoutBase {
    public RewardLoadingLayout() { }
    public RewardLoadingLayout(com.bytedance.sdk.openadsdk.core.component.reward.activity.TTBaseVideoActivity activity, Object adModel, boolean videoPlay) { }
    public void showLoading() { }
    public void hideLoading() { }
}
