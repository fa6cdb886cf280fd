/*
 * Controls a reward video page whose bottom-bar countdown starts once playback reaches a trigger
 * chosen by a delay mode. initPage registers one VideoController listener with the primary and
 * secondary handlers' trackers and creates the bottom bar, so it must run before any countdown
 * work. The listener records progress and drives onProgressUpdate. Its shouldResetPlayback pauses
 * the video and closes the bar after the countdown ends or with autoplay. Each updateCountdown
 * call checks the trigger and then ticks countdownSeconds down from 4, reporting an event at zero.
 */
package com.bytedance.sdk.openadsdk.core.component.reward.controller;

import app.codec.StringDecoder;
import app.util3.AppUtils;

import android.view.View;

import com.bytedance.sdk.openadsdk.core.component.reward.activity.TTBaseVideoActivity;
import com.bytedance.sdk.openadsdk.core.component.reward.business.bottombar.BottomBarController;
import com.bytedance.sdk.openadsdk.core.settings.AdConfig;
import com.bytedance.sdk.openadsdk.core.settings.AdModel;
import com.bytedance.sdk.openadsdk.core.settings.PlayConfig;
import com.bytedance.sdk.openadsdk.core.store.ProgressStore;
import com.bytedance.sdk.openadsdk.core.video.playback.VideoController;
import com.bytedance.sdk.openadsdk.core.visibility.event.VideoEventTracker;
import com.bytedance.sdk.openadsdk.core.visibility.tracker.render.VideoRenderTracker;
import com.support.text.codec.TextDecoder;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicLong;

/**
 * 激励视频页控制器，按配置进度启动底部栏倒计时。
 */
public class RewardVideoController extends BaseRewardPage {

    private final int maxCountdown = 4;
    /**
     * Starts at 4, so ticks show 3, 2 and 1, and the fourth tick reaches 0 and finishes. Below 0
     * nothing more is shown.
     */
    private long countdownSeconds = 4;

    /**
     * Set in initPage when the delay mode is nonzero and cleared by the stop callbacks. It gates
     * processCountdown.
     */
    private final AtomicBoolean isStarted = new AtomicBoolean(false);
    /**
     * Once set, trigger checks stop and ticks take effect.
     */
    private final AtomicBoolean isCountdownRunning = new AtomicBoolean(false);
    /**
     * Set at zero and cleared on video reset. It drives getPlayState and shouldResetPlayback.
     */
    private final AtomicBoolean isCountdownFinished = new AtomicBoolean(false);
    private final AtomicBoolean isPlayableEnded = new AtomicBoolean(false);
    /**
     * Last position reported by onProgress, read back by getPlayedPosition.
     */
    public final AtomicLong playedPosition = new AtomicLong();

    private BottomBarController businessController;
    private final VideoController videoListener = new VideoController() {

        // 停止倒计时
        @Override
        public void onStopCountdown() {
            RewardVideoController.this.clearStartFlag();
        }

        @Override
        public void onPlayStart() {
            RewardVideoController.this.onVideoStop();
            RewardVideoController.this.isPlayableEnded.set(true);
            RewardVideoController.this.activity.onVideoStarted();
        }

        @Override
        public void onError() {
            if (RewardVideoController.this.activity != null) {
                RewardVideoController.this.activity.onVideoError();
            }
        }

        // 视频播放的进度
        @Override
        public long getPlayedPosition() {
            return playedPosition.get();
        }

        // Clears the finished flag and hides the middle controls. It resumes playback only outside
        // the end-card flow, then shows the end card.
        @Override
        public void onVideoReset() {
            RewardVideoController.this.isCountdownFinished.set(false);
            RewardVideoController.this.layout.setMiddleVisibility(View.GONE);

            if (!RewardVideoController.this.isEndCardFlow()) {
                RewardVideoController.this.activity.resumeVideo();
            }
            RewardVideoController.this.activity.showEndCard();
        }

        @Override
        public void onVideoEnd() {
            RewardVideoController.this.activity.resumeVideo();
        }

        @Override
        public Map<String, Object> getExtraParams() {
            Map<String, Object> data = new HashMap<String, Object>();
            data.put(StringDecoder.decode(new byte[]{}, 148), TextDecoder.decode(new byte[]{}, 10));
            return data;
        }

        // 倒计时结束或自动播放时重置播放
        @Override
        public boolean shouldResetPlayback() {
            // Has a side effect: playback is reset before returning true.
            if (RewardVideoController.this.isCountdownFinished.get() || PlayConfig.isAutoPlay(adInfo)) {
                RewardVideoController.this.resetPlayback();
                return true;
            }
            return false;
        }

        @Override
        public boolean isReady() {
            return RewardVideoController.this.playerState.isReady();
        }

        // 播放进度更新
        @Override
        public void onProgress(long curr, long duration) {
            // Progress is stored before onProgressUpdate so that method reads the current
            // position.
            RewardVideoController.this.videoController.setProgressMillis(curr);
            RewardVideoController.this.onProgressUpdate();
            RewardVideoController.this.playedPosition.set(curr);
        }

        @Override
        public boolean isVideoComplete() {
            return isPlayableEnded.get();
        }

        // 播放状态
        @Override
        public int getPlayState() {
            // 1 after the countdown finishes, otherwise 2.
            if (isCountdownFinished.get()) {
                return 1;
            }
            return 2;
        }
    };

    public RewardVideoController(TTBaseVideoActivity activity, AdModel adInfo) {
        super(activity, adInfo);
    }


    @Override
    public boolean isBackEnabled() {
        return true;
    }

    @Override
    public boolean isSkipEnabled() {
        return true;
    }

    @Override
    public boolean isBottomBarEnabled() {
        return true;
    }

    @Override
    public boolean isEndCardEnabled() {
        return true;
    }

    @Override
    public boolean isEndCardVisible() {
        return true;
    }

    @Override
    public int getRewardType() {
        return getCountdownLimit(adInfo);
    }

    /**
     * 开始倒计时并构建底部栏。
     */
    private void startCountdown() {
        // Marked running before the bar is built, so later progress checks return early.
        isCountdownRunning.set(true);
        businessController.buildBottomBar();
    }

    /**
     * 按配置的触发方式检查当前进度，满足条件时开始倒计时。
     */
    public void updateRewardProgress() {
        if (isCountdownRunning.get()) {
            return;
        }
        // Mode 1 uses the configured max count as the threshold and a configured played time, not
        // the player position. Mode 2 uses a percentage of duration in seconds: 60,000 ms at 50
        // gives 30. Mode 3 uses the played time and starts at 3 or less. Other modes do nothing.
        int position = (int) videoController.getPlaybackPosition();
        int duration = (int) videoController.getDuration();
        int mode = PlayConfig.getDelaySeconds(adInfo);
        switch (mode) {
            case 1:
                checkProgressThreshold(PlayConfig.getMaxCount(adInfo), duration, 1000L * PlayableSettings.getPlayedSeconds(), false);
                break;
            case 2:
                checkProgressThreshold((int) (duration * 0.001F * 0.01F * PlayConfig.getMaxCount(adInfo)), duration, position, false);
                break;
            case 3:
                checkProgressThreshold(getPlayedTime(), duration, position, true);
                break;
            default:
                break;
        }
    }

    @Override
    public void onVideoStop() {
        super.onVideoStop();
        topController.setTopInfo(false, StringDecoder.decode(new byte[]{}, 137), StringDecoder.decode(new byte[]{}, 182), false, true);
    }

    @Override
    public void onVideoStart() {
        super.onVideoStart();
        topController.setTopInfo(false, StringDecoder.decode(new byte[]{}, 176), TextDecoder.decode(new byte[]{}, 22), false, true);
    }

    /**
     * 注册视频监听并初始化底部栏。
     */
    @Override
    public void initPage() {
        // Both handlers share the same listener, so either one feeds the same state.
        if (secondaryHandler != null) {
            secondaryHandler.getTracker(VideoRenderTracker.class).setPlayer(videoListener);
            secondaryHandler.getTracker(VideoEventTracker.class).setPlayer(videoListener);
        }
        if (primaryHandler != null) {
            primaryHandler.getTracker(VideoRenderTracker.class).setPlayer(videoListener);
            primaryHandler.getTracker(VideoEventTracker.class).setPlayer(videoListener);
        }
        businessController = new BottomBarController(activity, adInfo, videoListener);
        businessController.addBackgroundImage(activity.getSceneHost().getSceneFrameContainer(), activity.getSceneHost().getSceneFrame());
        // With delay mode 0 the countdown never starts. pendingReset is cleared on the next
        // progress update.
        isStarted.set(PlayConfig.getDelaySeconds(adInfo) != 0);
        if (isStarted.get()) {
            prepareDelayedReward();
            pendingReset = true;
        }
    }

    /**
     * 获取视频状态监听
     *
     * @return 视频状态监听
     */
    @Override
    public VideoController getVideoController() {
        return videoListener;
    }

    /**
     * 推进倒计时并更新进度
     */
    @Override
    public void updateCountdown() {
        processCountdown();
        if (!AdConfig.isInterstitialReady(adInfo)) {
            return;
        }
        activity.setOverlayVisibility(View.VISIBLE);
        // The saved progress is zeroed when the video outlasts the watched duration or skip was
        // triggered, then set from getRewardProgress.
        if (getVideoDuration() > getWatchedDuration() || skipTriggered) {
            ProgressStore.savedProgress = 0;
        }
        setProgressValue(getProgressValue(true));
        ProgressStore.savedProgress = getRewardProgress();
    }

    /**
     * 播放进度更新时刷新顶部栏
     */
    @Override
    public void onProgressUpdate() {
        super.onProgressUpdate();
        // Clears the flag set in initPage once progress arrives.
        pendingReset = false;
        int currentSeconds = (int) (videoController.getPlaybackPosition() / 1000L);
        // Example: at 5,900 ms the current time is 5 s, which shows skip when the threshold is 5
        // or less.
        boolean showSkip = currentSeconds >= PlayableSettings.getThresholdSeconds() || activity.isVideoFinished();
        if (videoController.isControllerReady()) {
            topController.setTopInfo(false, null, StringDecoder.decode(new byte[]{}, 4), false, true);
            return;
        }
        // A ready controller gets fixed text. Otherwise, while the player is not running,
        // remaining seconds are shown with a skip label that is empty when skip is hidden.
        int remainSeconds = videoController.getCountdown();
        if (!videoController.isPlayerRunning()) {
            String content = AppUtils.buildDecodedText(new byte[]{}, 77, AppUtils.newBuilderWithInt(remainSeconds));
            topController.setTopInfo(false, content, showSkip ? StringDecoder.decode(new byte[]{}, 79) : "", false, showSkip);
        }
    }

    /**
     * 到达触发进度时开始倒计时
     *
     * @param threshold 触发进度数值
     * @param duration  视频总长度
     * @param position  视频播放位置
     * @param checkFlag 为 true 时仅按阈值判断
     */
    private void checkProgressThreshold(int threshold, long duration, long position, boolean checkFlag) {
        if (checkFlag) {
            if (threshold <= 3) {
                startCountdown();
            }
            return;
        }
        // Threshold is in seconds and must be positive and within the duration. Position must fall
        // short of it by at most 3,200 ms: with threshold 10, position 7,500 gives 2,500 and
        // starts, 6,000 waits, and 10,100 has passed and never starts.
        if (threshold <= 0) {
            return;
        }
        if (threshold * 1000L > duration) {
            return;
        }
        long delta = threshold * 1000L - position;
        if (delta <= 0) {
            return;
        }
        if (Math.abs(delta) > 3200L) {
            return;
        }
        startCountdown();
    }

    /**
     * 播放结束后显示结束画面。
     */
    @Override
    public void onPlayComplete() {
        layout.setMiddleVisibility(View.GONE);
        layout.setTopVisibility(View.VISIBLE);
        topController.setShowSound(true);
        topController.setDislikeLeft(true);
        topController.setShowDislike(true);
        topController.setVisible(true);
        activity.showFinalFrame();
    }

    /**
     * 显示中部控件、暂停视频并关闭底部栏。
     */
    private void resetPlayback() {
        layout.setMiddleVisibility(View.VISIBLE);
        activity.pauseVideo();
        businessController.fadeOutAndClose();
        // Pauses the video and fades out the bottom bar before notifying the activity.
        activity.onPlaybackPaused();
    }

    /**
     * 倒计时减一并更新底部栏，归零时上报事件。
     */
    private void tickCountdown() {
        if (!isCountdownRunning.get()) {
            return;
        }
        // One step per updateCountdown call while running.
        countdownSeconds -= 1;
        if (countdownSeconds == 0) {
            businessController.updateCountdown(countdownSeconds);
            isCountdownFinished.set(true);
            // Reports through the secondary handler in the end-card flow and through the primary
            // handler otherwise.
            if (isEndCardFlow()) {
                businessController.reportAdEvent(secondaryHandler);
            } else {
                businessController.reportAdEvent(primaryHandler);
            }
        } else if (countdownSeconds > 0) {
            businessController.updateCountdown(countdownSeconds);
        }
    }

    /**
     * 已开始时检查进度并推进倒计时
     */
    private void processCountdown() {
        if (!isStarted.get()) {
            return;
        }
        // The trigger check runs before the tick, so the call that starts the countdown already
        // moves it from 4 to 3.
        updateRewardProgress();
        tickCountdown();
    }

    /**
     * 清除开始标记
     */
    private void clearStartFlag() {
        isStarted.set(false);
    }


    /**
     * Ignores its argument and always returns 10, which getRewardType returns.
     */
    public static int getCountdownLimit(AdModel adInfo) {
        return 10;
    }

    public static boolean isPlayableSupported(AdModel adInfo) {
        return PlayConfig.canShow(adInfo);
    }

    /**
     * The static accessors below expose private state and actions to outside callers.
     */
    public static AtomicBoolean getVideoComplete(RewardVideoController context) {
        return context.isPlayableEnded;
    }

    public static AtomicBoolean getCountdownFinished(RewardVideoController context) {
        return context.isCountdownFinished;
    }

    public static void resetPlaybackOf(RewardVideoController context) {
        context.resetPlayback();
    }

    public static void stopCountdown(RewardVideoController context) {
        context.clearStartFlag();
    }
}
