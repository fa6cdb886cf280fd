// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.core.component.reward.controller.BaseRewardPage, which the first commit lacks: a plain class with only the members its callers use.
package com.bytedance.sdk.openadsdk.core.component.reward.controller;

public class BaseRewardPage {
    public int getRewardType() { return 0; }
    public void updateCountdown() { }
    public boolean isBackEnabled() { return false; }
    public void onResume() { }
    public boolean isSkipEnabled() { return false; }
    public boolean isCloseEnabled() { return false; }
    public boolean isEndCardEnabled() { return false; }
    public android.view.View getEndCardView() { return null; }
    public void onDetach() { }
    public void onAttach() { }
    public boolean canShowEndCard() { return false; }
    public void setupPage() { }
    public boolean isEndCardVisible() { return false; }
    public void setPageVisible(boolean p0) { }
    public void setPageFocus(boolean p0) { }
    public int getRemainingSeconds() { return 0; }
    public int getRemainingTime(boolean p0) { return 0; }
    public android.view.View createContentView() { return null; }
    public void onPageRelease() { }
    public Object buildRewardTask(com.bytedance.sdk.openadsdk.core.component.reward.dialog.RewardCallback p0) { return null; }
    public boolean isBottomBarEnabled() { return false; }
    public void onVideoStop() { }
    public void onVideoStart() { }
    public void initPage() { }
    public com.bytedance.sdk.openadsdk.core.video.playback.VideoController getVideoController() { return null; }
    public void onProgressUpdate() { }
    public void onPlayComplete() { }
    public com.bytedance.sdk.openadsdk.core.component.reward.layout.RewardLayoutBase createLayout(boolean p0) { return null; }
    public void onActivityResult(int p0, int p1, android.content.Intent p2) { }
    public void onPlayStatus(int p0) { }
    public boolean isProgressVisible() { return false; }
    public void initItems() { }
    public int getRewardDelay(boolean p0) { return 0; }
    public boolean isAutoPlay() { return false; }
    public android.view.View createView() { return null; }
    public boolean isMute() { return false; }
    public boolean isPlayable() { return false; }
    public void onVideoPause(boolean p0) { }
    public boolean isLastPage() { return false; }
    public void onPageReady() { }
    public Object showRewardDialog(com.bytedance.sdk.openadsdk.core.component.reward.dialog.RewardCallback p0) { return null; }
    public void pauseCurrent() { }
    public void resumeCurrent() { }
    public void onDestroy() { }
    public int getRewardTime() { return 0; }
    public int getCurrentProgress() { return 0; }
    public int getRemainingTime() { return 0; }
    public void onSkip() { }
    public void onStart() { }
    public void onTick() { }
    public void addExtras(java.util.Map p0) { }
    public void fillJson(org.json.JSONObject p0) { }
    public void attachView(android.view.View p0) { }
    public boolean isCountdownEnabled() { return false; }
    public void onPageShow() { }
    public boolean isRewardBlocked() { return false; }
    public boolean isShowingPlayable() { return false; }
    public BaseRewardPage() { }
    public BaseRewardPage(com.bytedance.sdk.openadsdk.core.component.reward.activity.TTBaseVideoActivity p0, Object p1) {
        this.activity = p0;
        this.adInfo = p1 instanceof com.bytedance.sdk.openadsdk.core.settings.AdModel ? (com.bytedance.sdk.openadsdk.core.settings.AdModel) p1 : null;
        this.videoController = p0 != null ? p0.getVideoPresenter() : null;
    }
    // The page's activity, ad, views and players, as the reward pages read them (the activity hands out its video presenter).
    protected com.bytedance.sdk.openadsdk.core.component.reward.activity.TTBaseVideoActivity activity;
    protected com.bytedance.sdk.openadsdk.core.settings.AdModel adInfo;
    protected com.bytedance.sdk.openadsdk.core.component.reward.layout.RewardLayoutBase layout;
    protected com.bytedance.sdk.openadsdk.core.component.reward.top.TopLayout topController;
    protected RewardFullVideoController videoController;
    protected com.bytedance.sdk.openadsdk.core.video.playback.VideoController playerState;
    protected com.bytedance.sdk.openadsdk.core.visibility.AdClickHandler primaryHandler;
    protected com.bytedance.sdk.openadsdk.core.visibility.AdClickHandler secondaryHandler;
    protected boolean skipTriggered;
    protected boolean pendingReset;
    protected String pageId;
    private int progressValue;
    public int getPlayedTime() { return videoController != null ? (int) (videoController.getPlaybackPosition() / 1000L) : 0; }
    public void prepareDelayedReward() { }
    public long getVideoDuration() { return videoController != null ? videoController.getDuration() : 0L; }
    public long getWatchedDuration() { return videoController != null ? videoController.getPlaybackPosition() : 0L; }
    public int getProgressValue(boolean p0) { return progressValue; }
    public void setProgressValue(int p0) { progressValue = p0; }
    public int getRewardProgress() { return progressValue; }
    public boolean isEndCardFlow() { return false; }
}
