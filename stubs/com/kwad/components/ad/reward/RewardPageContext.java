// Stand-in for the SDK class com.kwad.components.ad.reward.RewardPageContext, which this repository lacks: only the members its callers use.
package com.kwad.components.ad.reward;

public class RewardPageContext extends com.kwad.sdk.mvp.MvpContext {
    public boolean countdownEnabled;
    public java.lang.Object fraudCode;
    public java.lang.Object fraudStatus;
    public boolean isCompleted;
    public boolean isFinishing;
    public boolean isPendingFinish;
    public boolean isPlayEnded;
    public boolean isPlayed;
    public Object mAdResultData;
    public boolean tkCardEnabled;
    public long mPageEnterTime;
    public Object monitorContext;
    public Object playerInfo;
    public VideoPlayListener videoPlayListener;
    public PageView pageView;
    public boolean mPlayEndBlocked;
    public boolean mTailFrameSkipped;
    public com.kwad.components.ad.loader.AdLoadInfo mAdLoadInfo;
    public Object mMonitorInfo;
    public com.kwad.components.core.playable.PlayableCallbacks mPlayableCallbacks;
    public com.kwad.sdk.api.KsRewardVideoAd.RewardAdInteractionListener mAdInteractionListener;
    public final java.util.List<com.kwad.components.ad.reward.listener.PlayEndPageListener> playEndPageListeners = new java.util.concurrent.CopyOnWriteArrayList<>();
    private boolean endCardReady;
    public com.kwad.components.ad.reward.task.impl.RewardTaskGroup verifyHelper;
    public com.kwad.components.core.download.apk.ApkDownloadHelper mApkDownloadHelper;
    public long mCloseButtonDelayShowTime;
    public boolean mCloseRestricted;
    public android.content.Context mContext;
    public int mCurrentPosition;
    public boolean mDeepTaskReached;
    public int mDurationMs;
    public InteractionListener mInteractionListener;
    public Object mPageCallbacks;
    public boolean mPlayEndHandled;
    public org.json.JSONObject mReportExtData;
    public RewardListener mRewardListener;
    public com.kwad.sdk.core.view.AdBaseFrameLayout mRootContainer;
    public int mScreenOrientation;
    public com.kwad.components.ad.reward.media.RewardVideoPlayer mVideoPlayer;
    public com.kwad.components.ad.reward.media.RewardVideoPlayer playModule;
    public com.kwad.components.core.playable.PlayableController playableController;
    public com.kwad.components.ad.reward.listener.RewardVerifyListener rewardVerifyListener;
    public com.kwad.components.ad.reward.task.flow.TaskGroup rewardVerifyHelper;
    public RewardPageContext() {
    }
    // The page's view, which redraws its cards.
    public interface PageView {
        void notifyRefresh();
    }
    // What the page hears of its video's play events.
    public interface VideoPlayListener {
        void onVideoPlayStart();
        void onVideoPlayEnd();
        void onVideoPlayError(int errorCode, int reasonCode);
        void onVideoSkipToEnd(long playedMs);
    }
    // What the host hears of the ad's clicks.
    public interface InteractionListener {
        void onAdClicked();
    }
    // What the host hears of the reward video.
    public interface RewardListener {
        void onVideoSkipToEnd(long playedMs);
        void setAudioEnabled(boolean enabled);
        void onRewardVerify();
    }
    // Hands an action to the page's web cards; none are loaded here.
    public void sendAction(String action) { }
    public void addPlayEndPageListener(com.kwad.components.ad.reward.listener.PlayEndPageListener listener) { playEndPageListeners.add(listener); }
    public void removePlayEndPageListener(com.kwad.components.ad.reward.listener.PlayEndPageListener listener) { playEndPageListeners.remove(listener); }
    public void setEndCardReady(boolean ready) { endCardReady = ready; }
    public boolean isEndCardReady() { return endCardReady; }
    public void reportAdClick(int type, android.content.Context context, int itemType, int area, long playDuration) { }
    public static void addCallback(java.lang.Object p0, com.kwad.sdk.function.AdTrackCallback<com.kwad.components.ad.reward.jsbridge.RewardJsCallback> p1) { }
    public void finishPage() { }
    public com.kwad.components.core.playable.PlayableSource getPlayableSource() { return null; }
    public void handleAdClick(int p0, Object p1, int p2, int p3, long p4, boolean p5, com.kwad.sdk.core.adlog.track.AdLogBuilder p6) { }
    public void handleClick(int p0, Object p1, int p2, int p3) { }
    public static boolean hasDeepTaskReward(Object p0) { return false; }
    public boolean hasRewardVerified() { return false; }
    public static boolean isAdvancedTemplate(Object p0) { return false; }
    public static boolean isDeepTaskAd(Object p0) { return false; }
    public boolean isEndCardShown() { return false; }
    public static boolean isExtraDeepTaskAd(Object p0) { return false; }
    public static boolean isLimitReached(com.kwad.sdk.core.response.model.AdInfo p0) { return false; }
    public static boolean isSupportedTemplate(Object p0) { return false; }
    public static boolean isValidTemplate(Object p0) { return false; }
    public void markFinished() { }
    public void notifyEvent(int p0, android.content.Context p1, int p2, int p3) { }
    public void notifyEvent(int p0, java.lang.String p1, int p2, int p3) { }
    public void onDelayedAction(java.lang.String p0) { }
    public void release() { }
    public void reportAction(int p0, android.content.Context p1, int p2, int p3) { }
    public void reportInstallAction(int p0, android.content.Context p1, int p2, int p3) { }
    public void setCloseType(int p0) { }
    public void setDialogShowing(boolean p0) { }
    public static boolean shouldShowVerifiedTip(java.lang.Object p0) { return false; }
    public static void showDialog(com.kwad.components.ad.reward.RewardPageContext p0, Object p1, Object p2) { }
    public void stopTimers() { }
}
