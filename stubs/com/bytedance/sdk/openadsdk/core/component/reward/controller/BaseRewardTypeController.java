// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.core.component.reward.controller.BaseRewardTypeController, which the first commit lacks: a plain class with only the members its callers use.
package com.bytedance.sdk.openadsdk.core.component.reward.controller;

public class BaseRewardTypeController {
    public int getEndCardType() { return 0; }
    public boolean isLandingAvailable() { return false; }
    public boolean isVideoFinished() { return false; }
    public boolean isLandingEnabled() { return false; }
    public boolean isSkippable() { return false; }
    public boolean isCloseBlocked() { return false; }
    public void onBackPressed() { }
    public void updateRewardTip() { }
    public void onPrepareLanding() { }
    public void showRewardTip() { }
    public boolean isEndCardShown() { return false; }
    public void onResume() { }
    public void onMuteChanged(boolean p0) { }
    public int getRemainingReward() { return 0; }
    public int getRemainingRewardForPlayable(boolean p0) { return 0; }
    public void onVideoPause(boolean p0) { }
    public void onVideoComplete() { }
    public void onStop() { }
    public void onWindowVisibilityChanged(boolean p0) { }
    public void loadCountdownConfig() { }
    public android.view.View createRootView() { return null; }
    public boolean canSkip() { return false; }
    public com.bytedance.sdk.openadsdk.core.component.reward.layout.RewardLayoutBase createLayout(boolean p0) { return null; }
    public com.bytedance.sdk.openadsdk.core.component.reward.dialog.view.RewardNoticeDialog showPlayableLanding(com.bytedance.sdk.openadsdk.core.component.reward.dialog.RewardCallback p0) { return null; }
    public void enterPlayableMode() { }
    public BaseRewardTypeController() { }
    public BaseRewardTypeController(com.bytedance.sdk.openadsdk.core.component.reward.activity.TTBaseVideoActivity p0, Object p1) { }
}
