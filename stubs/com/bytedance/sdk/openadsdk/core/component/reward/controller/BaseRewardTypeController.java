// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.core.component.reward.controller.BaseRewardTypeController, which this repository lacks: a plain class with only the members its callers use.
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
    public com.bytedance.sdk.openadsdk.core.component.reward.dialog.RewardDialogHandler.Result2 showPlayableLanding(com.bytedance.sdk.openadsdk.core.component.reward.dialog.RewardCallback p0) { return null; }
    public void enterPlayableMode() { }
    public BaseRewardTypeController() { }
    public BaseRewardTypeController(com.bytedance.sdk.openadsdk.core.component.reward.activity.TTBaseVideoActivity p0, com.bytedance.sdk.openadsdk.core.settings.AdModel p1) {
        this.activity = p0;
        this.adModel = p1;
    }
    // The controller's activity, ad, top bar and layout, as the reward type controllers read them; whether the ad has a landing page and it is prepared.
    protected com.bytedance.sdk.openadsdk.core.component.reward.activity.TTBaseVideoActivity activity;
    protected com.bytedance.sdk.openadsdk.core.settings.AdModel adModel;
    protected com.bytedance.sdk.openadsdk.core.component.reward.top.TopLayout topController;
    protected com.bytedance.sdk.openadsdk.core.component.reward.layout.RewardLayoutBase layout;
    protected boolean hasLanding;
    protected boolean landingPrepared;
    // seconds of the video played so far, as the activity's video presenter tells
    public int getPlayedSeconds() {
        com.bytedance.sdk.openadsdk.core.component.reward.controller.RewardFullVideoController video = activity != null ? activity.getVideoPresenter() : null;
        return video != null ? (int) (video.getPlaybackPosition() / 1000L) : 0;
    }
    // the ad's skip and countdown figures, in seconds
    protected SkipConfig skipConfig = new SkipConfig();
    protected TypeSettings adSettings = new TypeSettings();
    public class SkipConfig {
        public int getSkipSeconds() { return adModel != null ? adModel.getSkipTime() : 0; }
    }
    public class TypeSettings {
        public boolean isSkipEnabled() { return false; }
        public Object getDialogConfig() { return null; }
    }
    public int getVideoDuration() { return com.bytedance.sdk.openadsdk.core.device2.AdCountdownUtils.getVideoDuration(adModel); }
    public int getCountdownSeconds(boolean p0) { return Math.max(0, getVideoDuration() - getPlayedSeconds()); }
    public int getRemainingSeconds() { return getCountdownSeconds(true); }
    public void afterBackPressed() { }
    public void updateBottomTip(int p0) { }
    public Object getRewardInfo() { return null; }
    public void reportPlayableTime() { }
}
