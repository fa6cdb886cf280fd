// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.core.component.reward.controller.BaseRewardPage, which this repository lacks: a plain class with only the members its callers use.
package com.bytedance.sdk.openadsdk.core.component.reward.controller;

public class BaseRewardPage {
    public int getRewardType() { return 0; }
    public void updateCountdown() { }
    public boolean isBackEnabled() { return false; }
    public void onResume() { }
    public boolean isSkipEnabled() { return false; }
    public boolean isCloseEnabled() { return false; }
    public boolean isEndCardEnabled() { return false; }
    public android.view.View getEndCardView() { return endCardView; }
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
    public void addExtras(java.util.Map<String, Object> p0) { }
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
        this.adModel = this.adInfo;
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

    // The progress, end-card, playable and draw pages read the same ad as adModel; whether the page is closed, shows sound,
    // its page type and style, its end card view, and the seconds left on its countdown.
    protected com.bytedance.sdk.openadsdk.core.settings.AdModel adModel;
    protected boolean closed;
    protected boolean soundEnabled;
    protected int pageType;
    protected int pageStyle;
    protected android.view.View endCardView;
    protected int countdown;
    protected String dialogMessage;
    protected VideoHelper videoHelper = new VideoHelper();
    protected EndCardHelper endCardHelper = new EndCardHelper();
    protected DialogState dialogState = new DialogState();
    protected PageSkipConfig skipConfig = new PageSkipConfig();
    public int getPlayedSeconds() { return getPlayedTime(); }
    public int getTotalSeconds() { return (int) (getVideoDuration() / 1000L); }
    public int getPageStyle() { return pageStyle; }
    // seconds of the video still to watch (the flag asks for the reward's count; both are the video's rest here)
    public int getCountdownSeconds(boolean p0) { return Math.max(0, getTotalSeconds() - getPlayedSeconds()); }
    public void setCountdown(int p0) { countdown = p0; }
    // the end card waits while reward seconds remain
    public int getRemainingCount() { return getRemainingSeconds(); }
    public void prepareState() { pendingReset = false; }
    public String getDialogMessage() { return dialogMessage; }
    // the page's video, as its controller tells: ready once it has a length, done once played to the end
    public class VideoHelper {
        private String progressText;
        public boolean isPrepared() { return getVideoDuration() > 0; }
        public boolean isCompleted() { return isPrepared() && getWatchedDuration() >= getVideoDuration(); }
        public void updateProgress(String text, int played, int left, boolean p3) { progressText = text; }
        public String getProgressText() { return progressText; }
    }
    // the end card: ready once prepared
    public static class EndCardHelper {
        private boolean ready;
        public void prepare() { ready = true; }
        public boolean isReady() { return ready; }
    }
    // whether a reward dialog of the page shows now
    public static class DialogState {
        private boolean showing;
        public boolean isShowing() { return showing; }
        public void setShowing(boolean p0) { showing = p0; }
    }
    // the ad's skip time: skipping is allowed after that many seconds
    public class PageSkipConfig {
        public int getSkipAfterSeconds() { return adInfo != null ? adInfo.getSkipTime() : 0; }
    }
    // the playable page's third click handler, its container and orientation, and its bridge to the end card's web page
    protected com.bytedance.sdk.openadsdk.core.visibility.AdClickHandler tertiaryHandler;
    protected android.widget.FrameLayout container;
    protected int orientation;
    protected EndCardBridge endCardBridge = new EndCardBridge();
    // events for the end card's page: kept in order until the page is ready and takes them
    public static class EndCardBridge {
        private boolean ready;
        private final java.util.List<android.util.Pair<String, org.json.JSONObject>> events = new java.util.ArrayList<>();
        public boolean isReady() { return ready; }
        public void setReady(boolean p0) { ready = p0; }
        public void sendEvent(String name, org.json.JSONObject data) { events.add(new android.util.Pair<>(name, data)); }
        public java.util.List<android.util.Pair<String, org.json.JSONObject>> takeEvents() {
            java.util.List<android.util.Pair<String, org.json.JSONObject>> out = new java.util.ArrayList<>(events);
            events.clear();
            return out;
        }
    }
    // the draw page's frame for the playing video, its view size, whether a video plays, and the seconds left to show
    protected android.widget.FrameLayout playContainer;
    protected float viewWidth;
    protected float viewHeight;
    protected boolean playing;
    protected int leftSeconds;
    protected Object dialogParams;
    protected RewardState rewardController = new RewardState();
    protected BottomBar bottomBar = new BottomBar();
    protected PlayTimer playTimer = new PlayTimer();
    protected PageBinder pageBinder = new PageBinder();
    // the screen's size, when the page's view has none yet
    public float[] getDefaultSize() {
        android.util.DisplayMetrics dm = activity != null ? activity.getResources().getDisplayMetrics() : null;
        return dm != null ? new float[]{dm.widthPixels, dm.heightPixels} : new float[]{0f, 0f};
    }
    public void loadPage() { onPageShow(); }
    public Object getDialogParams() { return dialogParams; }
    public int elapsedSeconds() { return playTimer.getPlayedSeconds(); }
    // seconds left before the reward (or, with false, before the page may be left)
    public int getLeftSeconds(boolean p0) { return Math.max(0, getRewardDelay(p0)); }
    public void setLeftSeconds(int p0) { leftSeconds = p0; }
    // whether the page is closed, and its skip report
    public class RewardState {
        private org.json.JSONObject skipReport;
        public boolean isClosed() { return closed; }
        public void reportSkip(org.json.JSONObject p0) { skipReport = p0; skipTriggered = true; }
        public org.json.JSONObject getSkipReport() { return skipReport; }
    }
    // the bottom bar's countdown, title, mute and skip
    public static class BottomBar {
        private boolean countdownVisible;
        private String title;
        private boolean muteVisible;
        private boolean skipVisible;
        private String countdownText;
        private String skipTip;
        public void setCountdownVisible(boolean p0) { countdownVisible = p0; }
        public void setTitle(String p0) { title = p0; }
        public void setMuteVisible(boolean p0) { muteVisible = p0; }
        public void setSkipVisible(boolean p0) { skipVisible = p0; }
        public void updateCountdown(boolean showProgress, String text, String tip, boolean showSkip, boolean canClose) {
            countdownVisible = showProgress || text != null;
            countdownText = text;
            skipTip = tip;
            skipVisible = showSkip;
        }
        public String getCountdownText() { return countdownText; }
        public String getTitle() { return title; }
        public boolean isSkipVisible() { return skipVisible; }
    }
    // the page's played seconds, and the ad's skip time
    public class PlayTimer {
        public int getPlayedSeconds() { return getPlayedTime(); }
        public int getSkipSeconds() { return adInfo != null ? adInfo.getSkipTime() : 0; }
    }
    // the ad, player and download that the page's buttons act on now
    public static class PageBinder {
        private com.bytedance.sdk.openadsdk.core.settings.AdModel adModel;
        private com.bykv.vk.openvk.component.video.api.player.VideoController controller;
        private com.bykv.vk.openvk.component.video.api.download.DownloadTask2 downloadTask;
        private java.util.Map<String, Object> reportParams;
        public void bind(com.bytedance.sdk.openadsdk.core.settings.AdModel p0, com.bykv.vk.openvk.component.video.api.player.VideoController p1,
                         com.bykv.vk.openvk.component.video.api.download.DownloadTask2 p2) { adModel = p0; controller = p1; downloadTask = p2; }
        public void setReportParams(java.util.Map<String, Object> p0) { reportParams = p0; }
        public com.bytedance.sdk.openadsdk.core.settings.AdModel getAdModel() { return adModel; }
    }
}
