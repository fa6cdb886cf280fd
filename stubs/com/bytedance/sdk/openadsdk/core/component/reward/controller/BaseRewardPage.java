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
    public BaseRewardPage(com.bytedance.sdk.openadsdk.core.component.reward.activity.TTBaseVideoActivity p0, Object p1) { }
}
