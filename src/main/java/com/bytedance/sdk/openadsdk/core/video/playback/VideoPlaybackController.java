/*
 * Drives playback of an ad video or live stream inside a container view: it picks a player from
 * the ad model, feeds it a DownloadTask2 and reacts to the player through playerStateListener. The
 * usual path starts in playVideo, which creates the player once and attaches the listener.
 * startPlay then defers the actual start through runWhenReady. Player callbacks post view work
 * onto the inherited handler and route progress through updateProgress and onProgressChanged into
 * startPlayback, the completion routine. Shared state covers play positions, loop counters,
 * stateFlags bits and a timeout runnable armed after rendering starts. Subclasses supply
 * getPlayerType, which selects report labels and timeout sources, and release or close ends the
 * session and drops all callbacks.
 */
package com.bytedance.sdk.openadsdk.core.video.playback;

import app.text.codec.runtime.StringDecoder;

import com.text.cipher.runtime.TextCipher;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.bykv.vk.openvk.component.video.api.VideoPlayer;
import com.bykv.vk.openvk.component.video.api.controller.VideoControlListener;
import com.bykv.vk.openvk.component.video.api.controller.VideoControlView;
import com.bykv.vk.openvk.component.video.api.controller.callback.ControllerCallback;
import com.bykv.vk.openvk.component.video.api.controller.callback.FullscreenCallback;
import com.bykv.vk.openvk.component.video.api.controller.callback.ProgressCallback;
import com.bykv.vk.openvk.component.video.api.model.VideoError;
import com.bykv.vk.openvk.component.video.api.model.VideoInfo;
import com.bykv.vk.openvk.component.video.api.model.DownloadTask2;
import com.bykv.vk.openvk.component.video.api.renderview.RenderView;
import com.bykv.vk.openvk.component.video.impl.player.DefaultVideoPlayer;
import com.bykv.vk.openvk.component.video.impl.util.ProgressUtils;
import com.bytedance.sdk.component.media.live.SdkMediaPlayer;
import com.bytedance.sdk.component.media.player.SdkVideoPlayer;
import com.bytedance.sdk.component.utils.LogUtils;
import com.bytedance.sdk.component.utils.LogUtils2;
import com.bytedance.sdk.component.utils.MainHandler;
import com.bytedance.sdk.component.utils.NetworkMonitor;
import com.bytedance.sdk.openadsdk.analytics.counter.VideoEventReporter;
import com.bytedance.sdk.openadsdk.analytics.report.JsonCallback;
import com.bytedance.sdk.openadsdk.check.AdCheckUtils;
import com.bytedance.sdk.openadsdk.core.AdSdkManager;
import com.bytedance.sdk.openadsdk.core.SdkContext;
import com.bytedance.sdk.openadsdk.core.SdkVersion;
import com.bytedance.sdk.openadsdk.core.device2.AdUtils;
import com.bytedance.sdk.openadsdk.core.device2.ScreenUtils2;
import com.bytedance.sdk.openadsdk.core.live.LiveManager;
import com.bytedance.sdk.openadsdk.core.media.MediaInfo;
import com.bytedance.sdk.openadsdk.core.report.AdEventReporter;
import com.bytedance.sdk.openadsdk.core.report.EventRequestBuilder;
import com.bytedance.sdk.openadsdk.core.settings.AdModel;
import com.bytedance.sdk.openadsdk.core.settings.AdRenderConfig;
import com.bytedance.sdk.openadsdk.core.settings.AdVideoInfo;
import com.bytedance.sdk.openadsdk.core.settings.RenderConfig;
import com.bytedance.sdk.openadsdk.core.video.metrics.LiveMetricsHelper;
import com.bytedance.sdk.openadsdk.core.video.nativevideo.NativeVideoController;
import com.bytedance.sdk.openadsdk.core.video.playback2.BaseVideoPlayer;
import com.bytedance.sdk.openadsdk.core.widget.RewardIconPresenter;
import com.bytedance.sdk.openadsdk.playback.CloseButtonPresenter;
import com.bytedance.sdk.openadsdk.res.layout.video.LayoutVideoPlayLayoutForLive;
import com.bytedance.sdk.openadsdk.upie.video.lottie.UpieVideoPlayer;
import com.bytedance.sdk.openadsdk.upie.video.lottie.UpieVideoRenderer;
import com.bytedance.sdk.openadsdk.upie.video.lottie.UpieVideoView;

import java.lang.ref.WeakReference;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class VideoPlaybackController extends BaseVideoPlayer {

    /**
     * Holds what AdUtils.getAdTypeName returns for the ad model, computed once in the constructor;
     * onPlayLog passes it as an argument to the context event report.
     */
    private final String videoUrl;
    /**
     * Play type from AdUtils.getPlayType, fixed at construction; scheduleTimeout turns it into a
     * string key for the per-type timeout lookup when the player type is 3.
     */
    private final int adSlotId;
    /**
     * Parent view that the control view attaches to in playVideo and onPlayPauseClick;
     * layoutContainer reads its measured size and applyDynamicLayout resizes it to match the
     * render view.
     */
    public ViewGroup containerView;
    public MediaInfo mediaInfo;
    /**
     * Progress, completion, error and timeout sink set by setProgressCallback; release nulls it so
     * no notification reaches it after teardown.
     */
    private ProgressCallback playbackCallback;
    /**
     * Held weakly so this controller does not keep the fullscreen listener alive;
     * onFullscreenClick skips the notification once the referent has been collected.
     */
    private WeakReference<FullscreenCallback> renderCallbackRef;
    /**
     * Total length as last passed to updateProgress; handleStart pins both position fields to it
     * during completion bookkeeping, and the percent values are computed against it.
     */
    public long duration;
    /**
     * Seek target in milliseconds computed by onSeekChanged from the bar percent; onSeekEnd
     * applies it, so the value from the last change event wins.
     */
    private long seekProgress;
    /**
     * Latest frame size from onVideoSizeChanged; both stay zero until that first callback, in
     * which case layoutByRatio falls back to the ad model's dimensions.
     */
    private int videoWidth;
    private int videoHeight;
    /**
     * Position recorded by setStartPosition, either from onPrepared or reset to 0 by loop
     * handling; getExtraParams hands it to AdUtils.buildAdMap.
     */
    public long startPosition = 0;
    /**
     * Decided in playVideo from the URL prefix and whether the ad is live; a live ad always yields
     * false.
     */
    public boolean isPlayable = false;
    public boolean hasStarted = false;
    /**
     * Caller-supplied extras stored by reference in setExtraParams; getExtraParams copies them
     * first, so entries from the report map overwrite duplicate keys.
     */
    public Map<String, Object> extraInfo = null;
    /**
     * Counts restarts that happen once the play limit has been reached, that is, when
     * isBelowPlayLimit is false; any value above zero makes hasCompletedOnce true.
     */
    private final AtomicInteger playCount = new AtomicInteger(0);
    /**
     * Counts every restart call rather than time; for loop-play ads it is the loop counter that
     * isFinished and isBelowPlayLimit compare with the configured loop count.
     */
    private final AtomicInteger playDuration = new AtomicInteger(0);
    private PlaybackListener playerListener;
    /**
     * Wall-clock time of the last onPrepared; reportPlayEnd subtracts it from now to get this
     * play's length, so a report sent before any prepare measures from zero.
     */
    private long lastTimestamp;
    /**
     * Set when startPlay begins and again when the deferred start actually runs; startPlayback
     * derives elapsedTime from it.
     */
    private long playStartTime = 0;
    /**
     * Milliseconds from play start to completion, reset in playVideo and filled in by
     * startPlayback; both the completion and the error notification pass it to the progress
     * callback.
     */
    private long elapsedTime = 0;
    /**
     * Timeout task armed by scheduleTimeout after rendering starts; pause, prepare, seek
     * completion, state change, error, completion and release all cancel it. It therefore fires
     * only when none of those arrives within the delay, and then notifies both callbacks.
     */
    private final Runnable progressRunnable = new Runnable() {
        @Override
        public void run() {
            if (playbackCallback != null) {
                playbackCallback.onTimeout();
            }
            if (playerListener != null) {
                playerListener.onTimeout();
            }
        }
    };
    /**
     * Set when a START_VIDEO network action resumes playback and cleared after handleNetworkState
     * pauses; while it is set, onNetworkChanged skips posting network handling.
     */
    private boolean isHidden = false;
    /**
     * Returned by isRenderStarted; set after onRenderStart and cleared after onPrepared or
     * onStateChanged, in each case only when the control view exists.
     */
    private boolean isFullScreen = false;
    private boolean isMuted = true;

    /**
     * Player callbacks registered in playVideo right after createPlayer; createPlayer also calls
     * onError directly with a null player when it cannot build one. View and callback work is
     * posted to the handler, while the load-time, play-end, status and error reports run
     * immediately on the calling thread.
     */
    public VideoPlayer.Listener playerStateListener = new VideoPlayer.Listener() {
        @Override
        public void onPlayStart(VideoPlayer player) {
            LogUtils2.debug(StringDecoder.decode(new byte[]{}, 45),
                    StringDecoder.decode(new byte[]{}, 171));
        }

        @Override
        public void onPlayPause(VideoPlayer player) {
            LogUtils2.debug(TextCipher.decode(new byte[]{}, 51),
                    StringDecoder.decode(new byte[]{}, 144));
            // Any pause cancels the pending timeout and, with a control view present, brings the
            // live surface back with loading hidden.
            handler.post(new Runnable() {
                @Override
                public void run() {
                    handler.removeCallbacks(progressRunnable);
                    if (nativeVideoController != null) {
                        setActivityVisibility(View.VISIBLE);
                        nativeVideoController.hideLoading();
                    }
                }
            });
        }

        @Override
        public void onPlayComplete(VideoPlayer player) {
            LogUtils2.debug(StringDecoder.decode(new byte[]{}, 162),
                    TextCipher.decode(new byte[]{}, 210));
            // Completion is posted with fromProgress false, so startPlayback sets isPlayingFlag
            // and progress-driven completion can fire on the next loop; the two reports below use
            // code 4 and are sent before the posted work runs.
            handler.post(new Runnable() {
                @Override
                public void run() {
                    startPlayback(false);
                }
            });
            reportPlayEnd(4);
            reportStatus(4);
        }

        @Override
        public void onBufferingUpdate(VideoPlayer player, int percent) {
            LogUtils2.debug(TextCipher.decode(new byte[]{}, 29),
                    StringDecoder.decode(new byte[]{}, 9));
        }

        @Override
        public void onPrepared(VideoPlayer player, long position) {
            LogUtils2.debug(TextCipher.decode(new byte[]{}, 79),
                    TextCipher.decode(new byte[]{}, 24));
            // On prepare the live surface returns, loading hides, the timeout is cancelled and the
            // render-started state is cleared.
            handler.post(new Runnable() {
                @Override
                public void run() {
                    if (nativeVideoController != null) {
                        setActivityVisibility(View.VISIBLE);
                        nativeVideoController.hideLoading();
                        handler.removeCallbacks(progressRunnable);
                        isFullScreen = false;
                    }
                }
            });
            // Records the prepared position as startPosition without auto-play; this is ignored
            // while stateFlags bit 2 is set.
            setStartPosition(position, false);
            lastTimestamp = System.currentTimeMillis();
            // Reports the time to first prepare for live ads, at most once until stateFlags bit
            // 1024 is cleared.
            reportLoadTime();
            // onPrepared reaches the listener directly on the callback thread, unlike the error
            // path, which is posted.
            if (playerListener != null) {
                playerListener.onPrepared();
            }
        }

        @Override
        public void onError(final VideoPlayer player, final VideoError error) {
            // A null error is dropped entirely: no report, no view change and no listener call.
            if (error == null) {
                return;
            }
            LogUtils2.debug(TextCipher.decode(new byte[]{}, 134),
                    TextCipher.decode(new byte[]{}, 91) + error.getErrorCode()
                    + StringDecoder.decode(new byte[]{}, 208) + error.getErrorMessage());
            handler.post(new Runnable() {
                @Override
                public void run() {
                    int code = error.getErrorCode();
                    // 308 错误来自非当前播放器且其处于 200/203 状态时忽略
                    if (code == 308) {
                        VideoPlayer current = videoPlayer;
                        if (current != null && current != player && player instanceof DefaultVideoPlayer) {
                            int state = ((DefaultVideoPlayer) player).getState();
                            if (state == 200 || state == 203) {
                                LogUtils2.warn(StringDecoder.decode(new byte[]{}, 124),
                                        StringDecoder.decode(new byte[]{}, 194) + code
                                        + StringDecoder.decode(new byte[]{}, 208) + state);
                                return;
                            }
                        }
                    }
                    // Reached for every error except a 308 raised by a DefaultVideoPlayer that is
                    // not the current one and sits in state 200 or 203.
                    int extra = error.getExtraCode();
                    String message = error.getErrorMessage();
                    reportEventInternal(code, extra, message, null);
                    // The timeout is cancelled here so a failed session does not also report a
                    // timeout later.
                    handler.removeCallbacks(progressRunnable);
                    if (nativeVideoController != null) {
                        setActivityVisibility(View.VISIBLE);
                        nativeVideoController.hideLoading();
                    }
                    if (playbackCallback != null) {
                        playbackCallback.onError(elapsedTime,
                                ProgressUtils.toPercent(currentPosition, duration));
                    }
                    if (playerListener != null) {
                        playerListener.onError(code, error.getErrorMessage());
                    }
                }
            });
            // Runs on the callback thread right away, so the live error report goes out even for a
            // 308 error that the posted block later ignores.
            int code = error.getErrorCode();
            String message = error.getErrorMessage();
            reportErrorEvent(code, message);
        }

        @Override
        public void onSeekComplete(VideoPlayer player, boolean success) {
            LogUtils2.debug(StringDecoder.decode(new byte[]{}, 16),
                    StringDecoder.decode(new byte[]{}, 78));
            // A finished seek, successful or not, cancels the timeout and hides loading.
            handler.post(new Runnable() {
                @Override
                public void run() {
                    handler.removeCallbacks(progressRunnable);
                    if (nativeVideoController != null) {
                        setActivityVisibility(View.VISIBLE);
                        nativeVideoController.hideLoading();
                    }
                }
            });
        }

        @Override
        public void onVideoSizeChanged(VideoPlayer player, int width, int height) {
            LogUtils2.debug(TextCipher.decode(new byte[]{}, 228),
                    TextCipher.decode(new byte[]{}, 114));
            // The size is stored before updateLayout because the posted layout reads these fields
            // when it runs, not the callback arguments.
            videoWidth = width;
            videoHeight = height;
            updateLayout();
        }

        @Override
        public void onRenderStart(VideoPlayer player, int what, int extra, int flag) {
            LogUtils2.debug(TextCipher.decode(new byte[]{}, 191),
                    StringDecoder.decode(new byte[]{}, 226));
            // Rendering start hides the live surface and the cover and then arms the timeout;
            // scheduleTimeout removes any pending copy first, so a repeat does not stack timeouts.
            handler.post(new Runnable() {
                @Override
                public void run() {
                    if (nativeVideoController != null) {
                        setActivityVisibility(View.GONE);
                        nativeVideoController.hideCover();
                        scheduleTimeout();
                        isFullScreen = true;
                    }
                }
            });
        }

        @Override
        public void onStateChanged(VideoPlayer player, int state) {
            LogUtils2.debug(TextCipher.decode(new byte[]{}, 139),
                    StringDecoder.decode(new byte[]{}, 228));
            // Every state change resets things the same way prepare does, so isRenderStarted reads
            // false until the next render start.
            handler.post(new Runnable() {
                @Override
                public void run() {
                    if (nativeVideoController != null) {
                        setActivityVisibility(View.VISIBLE);
                        nativeVideoController.hideLoading();
                        handler.removeCallbacks(progressRunnable);
                        isFullScreen = false;
                    }
                }
            });
        }

        @Override
        public void onProgressUpdate(final VideoPlayer player, final long position, final long total) {
            // Updates within 50 ms of the last applied position are dropped: with currentPosition
            // 1000, position 1040 is skipped and 1050 is handled. currentPosition only changes
            // inside the posted updateProgress, so a burst of updates before it runs is compared
            // with the older value.
            if (Math.abs(position - currentPosition) < 50L) {
                return;
            }
            LogUtils2.debug(TextCipher.decode(new byte[]{}, 114),
                    StringDecoder.decode(new byte[]{}, 26), position,
                    StringDecoder.decode(new byte[]{}, 45), total);
            handler.post(new Runnable() {
                @Override
                public void run() {
                    // progressListener sees the raw values before updateProgress changes any
                    // state.
                    if (progressListener != null) {
                        progressListener.onProgress(position, total);
                    }
                    updateProgress(position, total);
                    // For ad style 2, a video longer than 60 s is cut once playback reaches 60 s:
                    // with total 90000 and position 60010 the player stops and completion runs.
                    // Setting useCachedPosition first keeps later updates out of this branch while
                    // it stays true.
                    if (adModel.getAdStyle() == 2 && total > 60000L && position >= 60000L
                            && !useCachedPosition) {
                        useCachedPosition = true;
                        player.stop();
                        startPlayback(false);
                    }
                }
            });
        }

        @Override
        public void onPlayLog(VideoPlayer player, JSONObject object, String type) {
            if (AdSdkManager.getInstance().isDebug()) {
                object.optString(TextCipher.decode(new byte[]{}, 159));
                object.optString(StringDecoder.decode(new byte[]{}, 189));
                object.optString(StringDecoder.decode(new byte[]{}, 20));
                object.optString(TextCipher.decode(new byte[]{}, 191));
                object.optString(StringDecoder.decode(new byte[]{}, 179));
                object.optString(StringDecoder.decode(new byte[]{}, 30));
                object.optString(StringDecoder.decode(new byte[]{}, 25));
                object.optString(TextCipher.decode(new byte[]{}, 150));
                object.optLong(StringDecoder.decode(new byte[]{}, 134));
                object.optLong(StringDecoder.decode(new byte[]{}, 13));
            }
            // The context event is sent for every play log, whether or not debug mode is on;
            // contextRef.get() may already be null at this point.
            AdEventReporter.reportContextEvent(contextRef.get(), adModel, videoUrl,
                    StringDecoder.decode(new byte[]{}, 230), object);
        }
    };

    /**
     * Assignment order matters: adModel and mediaInfo must be set before initController because
     * the control view is built from them. The network type read here replaces the field's initial
     * value of 1 as the baseline for onNetworkChanged.
     */
    public VideoPlaybackController(Context context, ViewGroup viewGroup, AdModel adModel, MediaInfo mediaInfo) {
        this.lastNetworkType = LogUtils.getNetworkType(context);
        this.containerView = viewGroup;
        this.contextRef = new WeakReference<>(context);
        this.adModel = adModel;
        this.mediaInfo = mediaInfo;
        initController(context);
        this.adSlotId = AdUtils.getPlayType(this.adModel);
        this.videoUrl = AdUtils.getAdTypeName(this.adModel);
    }

    /**
     * A missing model counts as full screen; otherwise the screen ratio must be exactly 100.0, so
     * a value such as 99.9 takes the container-fit layout.
     */
    public boolean isFullScreenRatio() {
        if (adModel == null) {
            return true;
        }
        return adModel.getScreenRatio() == 100.0f;
    }

    /**
     * Null whenever the context has been collected or no control view exists; createPlayer and the
     * layout routines check it before doing any work.
     */
    private RenderView getRenderView() {
        return (contextRef == null || contextRef.get() == null
                || nativeVideoController == null) ? null : nativeVideoController.getRenderView();
    }

    /**
     * With a valid play position configured, only progress-driven completion notifies the
     * listener; without one, every completion does.
     */
    private void notifyComplete(boolean fromProgress) {
        if (playerListener != null && (!hasValidPlayPosition() || fromProgress)) {
            playerListener.onComplete();
        }
    }

    /**
     * Picks the player from the ad model: a Upie lottie renderer, a Upie wrapper around a plain
     * player, a live SdkMediaPlayer, or a plain player. Both Upie branches need a render view;
     * without one they report error 60008/10005 through playerStateListener and return false.
     * eventSender must already be set, as playVideo ensures, because two branches read its player
     * engine.
     */
    private boolean createPlayer() {
        AdModel model = adModel;
        RenderView videoRenderView;
        int adType;
        if (AdCheckUtils.isUpieLottie(model)) {
            videoRenderView = getRenderView();
            if (videoRenderView == null) {
                if (playerStateListener != null) {
                    VideoError videoError = new VideoError(
                            60008, 10005, StringDecoder.decode(new byte[]{}, 218)
                            + (nativeVideoController == null));
                    playerStateListener.onError(null, videoError);
                }
                LogUtils2.warn(StringDecoder.decode(new byte[]{}, 47),
                        TextCipher.decode(new byte[]{}, 179));
                return false;
            }
            adType = AdUtils.getAdType(adModel);
            // In this branch the DefaultVideoPlayer is only a constructor argument for the
            // renderer, together with a request built from the model; it is not assigned to
            // videoPlayer.
            DefaultVideoPlayer cacheInfo = new DefaultVideoPlayer(String.valueOf(adType));
            DownloadTask2 videoRequest = AdVideoInfo.createVideoRequest(model);
            videoPlayer = new UpieVideoRenderer(videoRenderView, AdCheckUtils.getUpieConfig(model), cacheInfo, videoRequest);
        } else if (AdCheckUtils.isUpieVideo(model)) {
            videoRenderView = getRenderView();
            if (videoRenderView == null) {
                if (playerStateListener != null) {
                    VideoError videoError = new VideoError(
                            60008, 10005, TextCipher.decode(new byte[]{}, 150)
                            + (nativeVideoController == null));
                    playerStateListener.onError(null, videoError);
                }
                LogUtils2.warn(TextCipher.decode(new byte[]{}, 0),
                        StringDecoder.decode(new byte[]{}, 17));
                return false;
            }
            adType = AdUtils.getAdType(adModel);
            // The SdkVideoPlayer engine is used only when the SDK flag allows custom players and
            // the request asks for engine 1; otherwise DefaultVideoPlayer is used.
            VideoPlayer innerPlayer = SdkVersion.isCustomPlayerEnabled() && eventSender.getPlayerEngine() == 1
                    ? new SdkVideoPlayer(SdkContext.getContext(), String.valueOf(adType))
                    : new DefaultVideoPlayer(String.valueOf(adType));
            videoPlayer = new UpieVideoPlayer(innerPlayer, AdCheckUtils.getUpieConfig(model), videoRenderView);
        } else {
            adType = AdUtils.getAdType(adModel);
            if (LiveMetricsHelper.isLive(adModel)) {
                // isLiveStream always returns true in this class, and the duration comes from the
                // ad model rather than from the request.
                videoPlayer = new SdkMediaPlayer(SdkContext.getContext(), isLiveStream(),
                        (long) AdVideoInfo.getVideoDuration(adModel), SdkContext.getSettings().getExtraConfig(), null);
            } else {
                if (SdkVersion.isCustomPlayerEnabled() && eventSender.getPlayerEngine() == 1) {
                    videoPlayer = new SdkVideoPlayer(SdkContext.getContext(), String.valueOf(adType));
                } else {
                    videoPlayer = new DefaultVideoPlayer(String.valueOf(adType));
                }
            }
        }
        return true;
    }

    /**
     * Returns the control view to its idle look: play button shown, controls and bottom bar
     * hidden, completion layer removed, live surface hidden and progress cleared. seekInternal
     * uses it when the control view asks for a reset.
     */
    private void resetControls() {
        if (nativeVideoController != null) {
            nativeVideoController.setPlayButtonVisibility(View.VISIBLE);
            nativeVideoController.setControlsVisible(false, false);
            nativeVideoController.setBottomBarVisible(false);
            nativeVideoController.hideCompleteLayer();
            setActivityVisibility(View.GONE);
            nativeVideoController.resetProgress();
        }
    }

    /**
     * Runs completion bookkeeping. Bit 64 marks it as done, and a repeat is skipped only while no
     * completion has been counted and the loop limit is not met. With a valid play position, a
     * progress-driven completion reports and, unless the complete action is 8, clears the flags
     * and rewinds to 0. A player-driven completion with a valid play position just pins progress
     * to the end. Without a valid play position, progress is pinned to the end and the completion
     * is reported.
     */
    private void handleStart(boolean fromProgress) {
        boolean trigger = stateFlags.contains(64)
                && !hasCompletedOnce() && !isFinished();
        if (trigger) {
            return;
        }
        stateFlags.add(64);
        if (hasValidPlayPosition() && adModel != null) {
            if (fromProgress) {
                reportCompletion();
                if (adModel.getVideoCompleteAction() != 8) {
                    // The flags are cleared before setStartPosition so that bit 2 cannot block the
                    // rewind to 0.
                    stateFlags.clear();
                    replay();
                    setStartPosition(0L, true);
                }
            } else {
                updateProgress(duration, duration);
                currentPosition = duration;
                maxPosition = duration;
            }
        } else {
            updateProgress(duration, duration);
            currentPosition = duration;
            maxPosition = duration;
            reportCompletion();
        }
    }

    /**
     * Returns true, meaning skip, when the context, render view or player is gone, when the model
     * is null, or when the model has template info, native info or render source 1. Only a plain
     * model lets applyDynamicLayout proceed.
     */
    private boolean cannotLayout() throws Throwable {
        if (contextRef == null || contextRef.get() == null || getRenderView() == null || videoPlayer == null) {
            return true;
        }
        boolean noTemplate = adModel != null && AdRenderConfig.getTemplateInfo(adModel) == null
                && AdRenderConfig.getNativeInfo(adModel) == null && adModel.getRenderSource() != 1;
        if (noTemplate) {
            return false;
        }
        return true;
    }

    /**
     * Reports isPlayingFlag, which startPlayback sets after a player-driven completion and
     * onProgressChanged clears just before it triggers a progress-driven one.
     */
    public boolean isCompleteFlagSet() {
        return isPlayingFlag.get();
    }

    /**
     * The status goes out with code -1 before release nulls the player and the callbacks.
     */
    @Override
    public void stopAndRelease() {
        reportStatus(-1);
        release();
    }

    @Override
    public boolean isRenderStarted() {
        return isFullScreen;
    }

    /**
     * Loop-play ads count every restart; other ads count only the restarts made past the play
     * limit.
     */
    public int getPlayLoopCount() {
        if (CloseButtonPresenter.isLoopPlay(adModel)) {
            return playDuration.get();
        } else {
            return playCount.get();
        }
    }

    /**
     * Cumulative progress across loops: loopDuration times loopCount, plus the offset past the
     * valid play position. With loopDuration 10000, 2 loops, valid position 3000 and position
     * 5000, the value is 22000. The stored maximum never drops; a smaller result returns the
     * previous maximum unchanged.
     */
    public long updateMaxProgress(long position) {
        long loopDuration = getLoopDuration();
        long validPosition = getValidPlayPosition();
        long loopCount = getPlayLoopCount();
        long adjustedPosition = position - validPosition;
        long now = loopDuration * loopCount + adjustedPosition;
        if (now < maxProgress) {
            return maxProgress;
        }
        maxProgress = now;
        return now;
    }

    /**
     * Uses maxPosition, the furthest point reached, so seeking backward does not lower the
     * percent.
     */
    @Override
    public int getProgressPercent() {
        return ProgressUtils.toPercent(maxPosition, duration);
    }

    /**
     * Dereferences videoPlayer without a check, so callers need a live player; release sets it to
     * null.
     */
    public boolean isPlayerEnded() {
        return videoPlayer.isEnded();
    }

    /**
     * Clears the overlays, then resumes or starts playback. A paused player resumes through
     * postPlay right away if the surface is ready, or if caching is on or the ad is Upie lottie;
     * otherwise retryTask goes through runWhenReady. A player that is not paused is started at
     * currentPosition as a non-first start.
     */
    @Override
    public void play() {
        if (nativeVideoController != null) {
            nativeVideoController.reset();
            nativeVideoController.hideNetworkTip();
            nativeVideoController.hideReplayLayer();
        }

        LogUtils2.debug(TextCipher.decode(new byte[]{}, 161),
                TextCipher.decode(new byte[]{}, 224), surfaceReady);
        if (videoPlayer != null) {
            if (videoPlayer.isPaused()) {
                if (!surfaceReady && ((eventSender != null && eventSender.isCacheEnabled()) || AdCheckUtils.isUpieLottie(adModel))) {
                    postPlay();
                } else if (!surfaceReady) {
                    runWhenReady(retryTask);
                } else {
                    postPlay();
                }
                LogUtils2.debug(TextCipher.decode(new byte[]{}, 62),
                        StringDecoder.decode(new byte[]{}, 112), surfaceReady);
            } else {
                videoPlayer.start(false, currentPosition, muted);
            }
        }

        // Resume-report gate: completion bookkeeping not yet done (bit 64 clear), or a completion
        // counted, or the loop limit met; and also bit 2 set or a loop-play ad. Both parts must
        // hold for the report.
        boolean loop = !stateFlags.contains(64)
                || hasCompletedOnce() || isFinished();
        boolean replay = stateFlags.contains(2) || CloseButtonPresenter.isLoopPlay(adModel);
        if (!loop || !replay) {
            return;
        }
        reportWithExtras(null);
    }

    public boolean isPlayerPlaying() {
        return videoPlayer != null && videoPlayer.isPlaying();
    }

    /**
     * Applies the same resume-report gate as play without touching the player.
     */
    public void checkResumeReport() {
        boolean loop = !stateFlags.contains(64) || hasCompletedOnce() || isFinished();
        boolean replay = stateFlags.contains(2) || CloseButtonPresenter.isLoopPlay(adModel);
        if (!loop || !replay) {
            return;
        }
        reportWithExtras(null);
    }

    /**
     * Sends a play event carrying the label, ad type, tag and log extra; restart calls it on each
     * restart past the play limit. The fill callback adds a loop marker of 1 for loop-play ads and
     * the video size when it is positive. The extras object is stored as a JSON string, not as a
     * nested object.
     */
    public void reportPlayEvent() {
        if (adModel == null) {
            return;
        }
        String adType = AdUtils.getAdTypeName(adModel);
        EventRequestBuilder eventReport = new EventRequestBuilder();
        eventReport.setLabel(StringDecoder.decode(new byte[]{}, 129)).setAdType(adType)
                .setTag(adModel.getAdTag()).setLogExtra(adModel.getExtra())
                .send(new JsonCallback() {
                    @Override
                    public void fill(JSONObject jsonObject) throws JSONException {
                        JSONObject extJson = new JSONObject();
                        if (CloseButtonPresenter.isLoopPlay(adModel)) {
                            extJson.put(StringDecoder.decode(new byte[]{}, 104), 1);
                        }

                        if (eventSender != null) {
                            VideoInfo videoInfo = eventSender.getVideoInfo();
                            if (videoInfo != null && videoInfo.getSize() > 0.0) {
                                extJson.put(StringDecoder.decode(new byte[]{}, 232),
                                        videoInfo.getSize());
                            }
                        }

                        jsonObject.put(TextCipher.decode(new byte[]{}, 175), extJson.toString());
                    }
                });
    }

    @Override
    public int getBufferCount() {
        // Zero when no player exists, for example after release.
        if (videoPlayer == null) {
            return 0;
        }
        return videoPlayer.getBufferCount();
    }

    /**
     * Chooses a sizing strategy on the handler thread. Unless the ad is full-ratio with no enabled
     * render config, the video is fitted inside the container. Otherwise a live ad in orientation
     * 2 keeps its current layout, layout mode 0 uses updateVideoSize, mode 2 uses layoutVideo, and
     * any other mode uses applyDynamicLayout.
     */
    public void updateLayout() {
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (!RenderConfig.isEnabledAndValid(adModel) && isFullScreenRatio()) {
                    if (LiveMetricsHelper.isLive(adModel) && adModel.getOrientation() == 2
                            && isFullScreenRatio()) {
                        return;
                    }
                    if (isFullScreenRatio()) {
                        if (adModel != null && adModel.getLayoutMode() == 0) {
                            updateVideoSize(videoWidth, videoHeight);
                            return;
                        }
                        if (adModel != null && adModel.getLayoutMode() == 2) {
                            layoutVideo(videoWidth, videoHeight);
                            return;
                        }
                        applyDynamicLayout(videoWidth, videoHeight);
                        return;
                    }
                    layoutContainer(videoWidth, videoHeight);
                    return;
                }
                layoutContainer(videoWidth, videoHeight);
            }
        });
    }

    /**
     * Only for live ads, and only on the first call after bit 1024 is cleared. The latency is
     * measured from the timestamp stateFlags holds for bit 1. Player types 1 and 2 send under
     * different labels, while other types set the bit and send nothing.
     */
    public void reportLoadTime() {
        if (!LiveMetricsHelper.isLive(adModel)) {
            return;
        }

        int playerType = getPlayerType();
        boolean loaded = stateFlags.contains(1024);
        long loadTime = stateFlags.getTimestamp(1);
        if (loaded) {
            return;
        }

        stateFlags.add(1024);

        if (playerType == 1) {
            long latency = System.currentTimeMillis() - loadTime;
            String audioUrl = VideoEventReporter.getSessionId(nativeVideoController);
            AdEventReporter.sendLongStringEvent(adModel, StringDecoder.decode(new byte[]{}, 234), latency, audioUrl);
        } else if (playerType == 2) {
            long latency = System.currentTimeMillis() - loadTime;
            String audioUrl = VideoEventReporter.getSessionId(nativeVideoController);
            AdEventReporter.sendLongStringEvent(adModel, TextCipher.decode(new byte[]{}, 128), latency, audioUrl);
        }
    }

    /**
     * Arms the timeout. Player types 1, 2 and 5 use the settings value in seconds times 1000, so
     * 10 becomes 10000 ms. Type 3 uses the value looked up by this controller's play type, passed
     * on unconverted, and other types keep the initial 5. Removing first keeps a single pending
     * timeout.
     */
    public void scheduleTimeout() {
        int playerType = getPlayerType();
        int delay = 5;
        switch (playerType) {
            case 1:
            case 2:
            case 5:
                delay = SdkContext.getSettings().getTimeoutSeconds() * 1000;
                break;

            case 3:
                delay = SdkContext.getSettings().getTimeoutByType(String.valueOf(adSlotId));
                break;

            default:
                break;
        }
        handler.removeCallbacks(progressRunnable);
        handler.postDelayed(progressRunnable, delay);
    }

    /**
     * False until a completion is counted. From two counted loops on it is true; with fewer, the
     * cumulative maxProgress must reach the loop duration minus 400 ms, for example 14600 for a
     * 15000 ms loop.
     */
    public boolean isLastLoop() {
        boolean condition = hasCompletedOnce();
        if (!condition) {
            return false;
        }
        if (getPlayLoopCount() < 2) {
            long duration = getLoopDuration() - 400;
            if (maxProgress >= duration) {
                return true;
            }
            return false;
        }
        return true;
    }

    public boolean isVideoScaled() {
        return isScaled;
    }

    /**
     * Releases the player and the control view, then removes every callback and message queued on
     * the handler, so posted view work and the timeout never run afterwards; the listeners are
     * nulled last. Because videoPlayer becomes null, a later playVideo builds a new player.
     */
    @Override
    public void release() {
        if (videoPlayer != null) {
            videoPlayer.release();
            videoPlayer = null;
        }
        if (nativeVideoController != null) {
            nativeVideoController.release();
        }
        handler.removeCallbacks(progressRunnable);
        handler.removeCallbacksAndMessages(null);
        playbackCallback = null;
        playerListener = null;
    }

    /**
     * Completion routine that needs a controllable state and a control view. It cancels the
     * timeout, shows the live surface, computes elapsedTime and marks the view completed. It then
     * shows an end card for web-type ads or the replay layer otherwise, and runs handleStart. Only
     * player-driven completion (fromProgress false) sets isPlayingFlag, which arms the check in
     * onProgressChanged, and the listeners are told before videoComplete is set.
     */
    public void startPlayback(boolean fromProgress) {
        if (!isControllable() || nativeVideoController == null) {
            return;
        }
        handler.removeCallbacks(progressRunnable);
        setActivityVisibility(View.VISIBLE);
        nativeVideoController.hideLoading();
        elapsedTime = System.currentTimeMillis() - playStartTime;
        nativeVideoController.setCompleted(true);
        if (AdUtils.isWebType(adModel)) {
            nativeVideoController.showEndCard(adModel, contextRef, true);
        } else {
            nativeVideoController.showReplayLayer();
        }
        handleStart(fromProgress);
        if (!fromProgress) {
            isPlayingFlag.set(true);
        }
        if (playbackCallback != null) {
            playbackCallback.onComplete(elapsedTime, ProgressUtils.toPercent(currentPosition, duration));
        }
        notifyComplete(fromProgress);
        videoComplete = true;
    }

    public long getMaxProgress() {
        return maxProgress;
    }

    /**
     * With a valid play position, finishing means reaching the end of the last loop; without one,
     * it means any counted completion.
     */
    public boolean isLoopFinished() {
        if (hasValidPlayPosition()) {
            return isLastLoop();
        } else {
            return hasCompletedOnce();
        }
    }

    /**
     * Builds a fresh map on each call, so callers cannot change extraInfo through it; keys from
     * AdUtils.buildAdMap replace equal keys from extraInfo.
     */
    @Override
    public Map<String, Object> getExtraParams() {
        HashMap<String, Object> params = new HashMap<>();
        if (extraInfo != null) {
            for (Map.Entry<String, Object> entry : extraInfo.entrySet()) {
                params.put(entry.getKey(), entry.getValue());
            }
        }

        Map<String, Object> reportMap = AdUtils.buildAdMap(startPosition, adModel, getPlayer());
        for (Map.Entry<String, Object> entry : reportMap.entrySet()) {
            params.put(entry.getKey(), entry.getValue());
        }

        return params;
    }

    /**
     * For loop-play ads this is true while the restart count is at most the configured loop count:
     * with a count of 3, restarts 0 to 3 give true and 4 gives false. Other ads use the superclass
     * result.
     */
    @Override
    public boolean isFinished() {
        if (!CloseButtonPresenter.isLoopPlay(adModel)) {
            return super.isFinished();
        }
        double completeTime = AdVideoInfo.getPlayInfo(adModel).getLoopCount();
        int duration = playDuration.get();
        return duration <= completeTime;
    }

    /**
     * True once restart has counted a play past the limit.
     */
    @Override
    public boolean hasCompletedOnce() {
        return playCount.get() > 0;
    }

    /**
     * Sizes the render view for full-ratio plain ads. A vertical ad with a landscape video, or a
     * landscape ad with a portrait video, goes to layoutByRatio. An exact 9:16 video on a vertical
     * screen narrower than 9:16 takes the full screen height with proportional width. An exact
     * 16:9 video on a landscape screen wider than 16:9 takes the full width with proportional
     * height. Every other case fills the whole screen.
     */
    private void applyDynamicLayout(int x2, int y2) {
        try {
            LogUtils2.debug(TextCipher.decode(new byte[]{}, 36),
                    StringDecoder.decode(new byte[]{}, 9) + adModel.getAdId());
            if (cannotLayout()) {
                return;
            }
            LogUtils2.debug(StringDecoder.decode(new byte[]{}, 202),
                    TextCipher.decode(new byte[]{}, 128));
            // Indexes into the array that ScreenUtils2.getScreenSize returns, width first.
            final int screenWidth = 0;
            final int screenHeight = 1;
            int[] screenSize = ScreenUtils2.getScreenSize(SdkContext.getContext());
            boolean isVertical = adModel.getOrientation()
                    == 1;
            float screenWidthFloat = screenSize[screenWidth];
            float screenHeightFloat = screenSize[screenHeight];
            float videoWidth = x2;
            float videoHeight = y2;
            boolean directReturn = false;

            if (isVertical) {
                if (videoWidth > videoHeight) {
                    layoutByRatio(screenWidthFloat, screenHeightFloat, videoWidth, videoHeight, true);
                    return;
                }
            } else {
                if (videoWidth < videoHeight) {
                    layoutByRatio(screenWidthFloat, screenHeightFloat, videoWidth, videoHeight, false);
                    return;
                }
            }

            float videoRatio = videoWidth / videoHeight;
            float screenRatio = screenWidthFloat / screenHeightFloat;

            if (isVertical) {
                // Example: a 1080x2400 screen (ratio 0.45) with a 720x1280 video (ratio 0.5625)
                // gives 1350x2400, wider than the screen and centered. The ratio test is exact
                // float equality, so a 719x1280 video does not match.
                if (screenRatio < 9.0f / 16.0f && videoRatio == 9.0f / 16.0f) {
                    videoWidth = 9.0f * screenHeightFloat / 16.0f;
                    videoHeight = screenHeightFloat;
                    screenWidthFloat = videoWidth;
                    screenHeightFloat = videoHeight;
                    directReturn = true;
                }
            } else {
                // Example: a 2400x1080 screen with a 1280x720 video gives 2400x1350.
                if (screenRatio > 16.0f / 9.0f && videoRatio == 16.0f / 9.0f) {
                    videoHeight = 9.0f * screenWidthFloat / 16.0f;
                    videoWidth = screenWidthFloat;
                    screenWidthFloat = videoWidth;
                    screenHeightFloat = videoHeight;
                    directReturn = true;
                }
            }

            LogUtils2.debug(TextCipher.decode(new byte[]{}, 227),
                    StringDecoder.decode(new byte[]{}, 119) + videoHeight
                    + StringDecoder.decode(new byte[]{}, 66) + videoWidth);

            // When neither exact-ratio case applied, both sizes become the full screen size.
            if (!directReturn) {
                videoHeight = screenHeightFloat;
                videoWidth = screenWidthFloat;
                LogUtils2.debug(StringDecoder.decode(new byte[]{
                                99, 120, 116, 52, 71, 51, 81, 118, 97, 54,
                                110, 116, 53, 76, 108, 122, 85, 109, 74, 108,
                                10}, 2),
                        StringDecoder.decode(new byte[]{
                                104, 109, 80, 81, 85, 114, 56, 52, 118, 47,
                                74, 57, 104, 86, 78, 48, 116, 120, 106, 111,
                                56, 53, 117, 107, 103, 65, 120, 109, 52, 102,
                                87, 90, 76, 85, 50, 104, 87, 122, 81, 78,
                                100, 55, 48, 116, 107, 84, 119, 57, 79, 84,
                                78, 97, 74, 79, 72, 121, 67, 113, 98, 114,
                                112, 50, 69, 100, 67, 121, 86, 69, 49, 72,
                                107, 53, 80, 105, 83, 72, 10, 106, 118, 112,
                                88, 49, 109, 78, 107, 110, 72, 109, 111, 112,
                                83, 50, 99, 108, 43, 66, 70, 50, 80, 51,
                                107, 104, 83, 115, 84, 88, 69, 49, 90, 72,
                                57, 75, 114, 55, 43, 47, 48, 115, 47, 90,
                                57, 53, 49, 79, 121, 49, 47, 48, 71, 79,
                                119, 61, 61, 10}, 235) + videoHeight
                        + StringDecoder.decode(new byte[]{
                                98, 57, 78, 100, 74, 107, 99, 100, 97, 113,
                                55, 90, 51, 73, 112, 110, 82, 122, 65, 61,
                                10}, 252) + videoWidth);
            }

            int finalWidth = (int) videoWidth;
            int finalHeight = (int) videoHeight;
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                    finalWidth, finalHeight);
            layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);

            RenderView renderView = getRenderView();
            // The container is resized to the same size only when the render view is one of these
            // two types; other render views keep their layout.
            if (renderView instanceof TextureView || renderView instanceof UpieVideoView) {
                if (renderView instanceof TextureView) {
                    TextureView textureView = (TextureView) renderView;
                    textureView.setLayoutParams(layoutParams);
                } else {
                    UpieVideoView upieVideoView = (UpieVideoView) renderView;
                    upieVideoView.setLayoutParams(layoutParams);
                }

                ViewGroup.LayoutParams containerParams = containerView.getLayoutParams();
                if (containerParams != null) {
                    containerParams.height = finalHeight;
                    containerParams.width = finalWidth;
                    containerView.setLayoutParams(containerParams);
                }
            }
        } catch (Throwable th) {
            LogUtils2.error(TextCipher.decode(new byte[]{}, 220),
                    TextCipher.decode(new byte[]{}, 82), th);
        }
    }

    /**
     * Needs a player. The limit check runs before playDuration is incremented. For a loop-play ad
     * with a loop count of 2, the first two restarts only raise playDuration to 2, and the third
     * also adds 1 to playCount and sends a play event. Without a valid play position, the flags
     * are cleared and the start is rewound to 0 before the player resumes.
     */
    @Override
    public void restart() {
        if (videoPlayer == null) {
            return;
        }

        if (!isBelowPlayLimit()) {
            playCount.getAndAdd(1);
            reportPlayEvent();
        }
        playDuration.getAndAdd(1);

        if (!hasValidPlayPosition()) {
            stateFlags.clear();
            replay();
            setStartPosition(0L, true);
        }
        setPaused(false);
        videoPlayer.play();
    }

    /**
     * computeValidPosition runs before the data source is set, and its result is used only when
     * currentPosition is still 0 at start time. When a player exists, the request is stamped with
     * the play type and source 1 before being handed over. A control view is required here, and an
     * empty URL reports an error without starting.
     */
    private void startPlay(DownloadTask2 videoRequest) throws Exception {
        if (videoRequest == null) {
            notifyError(TextCipher.decode(new byte[]{}, 255));
            return;
        }
        eventSender = videoRequest;
        final long position = computeValidPosition(videoRequest);
        if (videoPlayer != null) {
            if (adModel != null) {
                videoRequest.setPlayType(String.valueOf(AdUtils.getPlayType(adModel)));
            }
            videoRequest.setSource(1);
            videoPlayer.setDataSource(videoRequest);
            videoPlayer.setPlayMode(getPlayState());
        }
        playStartTime = System.currentTimeMillis();
        if (!TextUtils.isEmpty(videoRequest.getUrl())) {
            nativeVideoController.setCoverVisibility(View.GONE);
            nativeVideoController.setCoverVisibility(View.VISIBLE);

            // The start is deferred through runWhenReady, the same helper play uses when the
            // surface is not ready.
            runWhenReady(new Runnable() {
                @Override
                public void run() {
                    // If bit 1 is set when the start runs, playback is abandoned with an error;
                    // otherwise all flags are cleared.
                    boolean marked = stateFlags.isMarked(1);
                    if (marked) {
                        notifyError(TextCipher.decode(new byte[]{}, 149));
                        return;
                    }
                    stateFlags.clear();

                    boolean validPosition = hasValidPlayPosition();
                    // replay runs unless a valid play position exists and the last loop has been
                    // completed.
                    if (!validPosition || !isLastLoop()) {
                        replay();
                    }
                    playStartTime = System.currentTimeMillis();
                    nativeVideoController.setPlayButtonVisibility(View.VISIBLE);
                    // A fresh session (currentPosition 0) starts at the computed valid position; a
                    // start position already applied by playVideo is used instead.
                    if (videoPlayer != null && currentPosition == 0L) {
                        videoPlayer.start(true, position, muted);
                        return;
                    }
                    if (videoPlayer != null) {
                        videoPlayer.start(true, currentPosition, muted);
                    }
                }
            });
            return;
        }

        notifyError(StringDecoder.decode(new byte[]{}, 95));
    }

    /**
     * Strict form of isFinished for loop-play ads: with a loop count of 3 it is true for 0 to 2
     * restarts and false from 3 on. Other ads use the superclass isFinished.
     */
    @Override
    public boolean isBelowPlayLimit() {
        if (!CloseButtonPresenter.isLoopPlay(adModel)) {
            return super.isFinished();
        }
        double completeTime = AdVideoInfo.getPlayInfo(adModel).getLoopCount();
        int duration = playDuration.get();
        return duration < completeTime;
    }

    /**
     * Builds the control view with the close and back buttons hidden. The view gets the
     * application context, the layout gets the given context, and this object is registered as the
     * control listener. Runs from the constructor.
     */
    @SuppressLint("InflateParams")
    private void initController(Context context) {
        EnumSet<VideoControlView.ControlFlag> hideList = EnumSet.noneOf(VideoControlView.ControlFlag.class);
        hideList.add(VideoControlView.ControlFlag.hideCloseBtn);
        hideList.add(VideoControlView.ControlFlag.hideBackBtn);
        nativeVideoController = new NativeVideoController(context.getApplicationContext(), new LayoutVideoPlayLayoutForLive(context), true, hideList, adModel, this, mediaInfo);
        nativeVideoController.setControlListener((VideoControlListener) this);
    }

    @Override
    public void setMuted(boolean muted) {
        isMuted = muted;
    }

    /**
     * Requires a controllable state and an Activity context. A failure to set the orientation is
     * swallowed, so the window flag still changes. For 0 and 8, the ActivityInfo landscape and
     * reverse landscape values, flag 1024 (WindowManager.LayoutParams.FLAG_FULLSCREEN) is cleared;
     * for any other value it is set.
     */
    public void setOrientation(int orientationId) {
        if (!isControllable()) {
            return;
        }
        boolean checkState = orientationId == 0 || orientationId == 8;

        Context context = contextRef.get();
        if (!(context instanceof Activity)) {
            return;
        }
        // 设置当前Activity的屏幕方向
        Activity activity = (Activity) context;
        try {
            activity.setRequestedOrientation(orientationId);
        } catch (Throwable th) {
        }

        if (!checkState) {
            activity.getWindow().setFlags(1024, 1024);
        } else {
            activity.getWindow().clearFlags(1024);
        }
    }

    @Override
    public void pausePlayer() {
        if (videoPlayer != null) {
            videoPlayer.pause();
        }
    }

    /**
     * 当前网络状态监听
     */
    private final NetworkMonitor.NetworkListener networkChangeListener = new NetworkMonitor.NetworkListener() {
        @Override
        public void onNetworkChanged(Context context, Intent intent, boolean isAvailable, int currentNetworkType) {
            // Forwards to the controller's own onNetworkChanged with the new network type.
            VideoPlaybackController.this.onNetworkChanged(context, currentNetworkType);
        }
    };

    private boolean isReleased = false;

    /**
     * Furthest cumulative progress over all loops, kept by updateMaxProgress and compared by
     * isLastLoop.
     */
    private long maxProgress = 0;

    /**
     * Reads the current network type again; the argument only goes to the network tip. Types other
     * than 4 and 0 pause playback, set prepared, clear isHidden and return the tip's result. Type
     * 4 clears prepared and hides the tip, and type 0 changes nothing. Returns true whenever no
     * tip is shown.
     */
    private boolean handleNetworkState(int networkType) {
        int state = LogUtils.getNetworkType(SdkContext.getContext());

        if (state != 4 && state != 0) {
            pause();
            prepared = true;
            isHidden = false;
            if (nativeVideoController != null && adModel != null) {
                return nativeVideoController.showNetworkTip(networkType, AdVideoInfo.getOrCreateVideoMeta(adModel), true);
            }
        } else if (state == 4) {
            prepared = false;
            if (nativeVideoController != null) {
                nativeVideoController.hideNetworkTip();
            }
        }

        return true;
    }

    /**
     * 完成处理后置位，进度再次接近结尾时据此重新触发完成处理
     */
    private AtomicBoolean isPlayingFlag = new AtomicBoolean(false);

    /**
     * Ignored while stateFlags bit 2 is set; otherwise it also updates the sound state and sets
     * hasStarted.
     */
    public void setStartPosition(long startPosition, boolean autoPlay) {
        if (!stateFlags.contains(2)) {
            this.startPosition = startPosition;
            updateSoundState(autoPlay);
            hasStarted = true;
        }
    }

    /**
     * The control view decides from the bar percent whether a seek should reset the controls
     * first.
     */
    private boolean checkState(int progress) {
        return nativeVideoController.shouldResetOnSeek(progress);
    }

    @Override
    public void setExtraParams(Map<String, Object> extraInfo) {
        this.extraInfo = extraInfo;
    }

    /**
     * Layout mode 2 keeps the video's aspect while spanning one screen axis. A vertical ad spans
     * the width, so a 720x1280 video on a 1080-wide screen becomes 1080x1920; a landscape ad spans
     * the height. A mismatched orientation goes to layoutByRatio. Only the render view is resized,
     * but the container must still exist.
     */
    private void layoutVideo(int x2, int y2) {
        try {
            if (contextRef == null || contextRef.get() == null || getRenderView() == null
                    || videoPlayer == null || adModel == null) {
                return;
            }
            int[] screenSize = ScreenUtils2.getScreenSize(SdkContext.getContext());
            boolean isVertical = adModel.getOrientation()
                    == 1;
            int screenWidth = 0;
            int screenHeight = 1;
            float screenW = screenSize[screenWidth];
            float screenH = screenSize[screenHeight];
            float videoW = x2;
            float videoH = y2;

            if (isVertical) {
                if (videoW > videoH) {
                    layoutByRatio(screenW, screenH, videoW, videoH, true);
                    return;
                }
                screenH = videoH * screenW / videoW;
            } else {
                if (videoW < videoH) {
                    layoutByRatio(screenW, screenH, videoW, videoH, false);
                    return;
                }
                screenW = videoW * screenH / videoH;
            }

            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                    (int) screenW, (int) screenH);
            layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);

            if (containerView == null) {
                return;
            }

            RenderView renderView = getRenderView();
            if (renderView instanceof TextureView) {
                ((TextureView) renderView).setLayoutParams(layoutParams);
            } else if (renderView instanceof UpieVideoView) {
                ((UpieVideoView) renderView).setLayoutParams(layoutParams);
            }

        } catch (Throwable th) {
            LogUtils2.error(StringDecoder.decode(new byte[]{}, 231),
                    TextCipher.decode(new byte[]{}, 212), th);
        }
    }

    /**
     * Pauses, then sends a pause report under the same gate play uses for its resume report.
     */
    @Override
    public void pause() {
        if (videoPlayer != null) {
            videoPlayer.pause();
        }

        boolean loop = !stateFlags.contains(64) || hasCompletedOnce() || isFinished();
        boolean replay = stateFlags.contains(2) || CloseButtonPresenter.isLoopPlay(adModel);
        if (!loop || !replay) {
            return;
        }
        reportPauseEvent((Map<String, Object>) null);

    }

    /**
     * 是否已按比例调整渲染视图尺寸
     */
    private boolean isScaled = false;

    /**
     * Main entry point. A paused player is resumed and the new request is ignored. Otherwise the
     * request becomes eventSender before createPlayer, which reads its engine. The control view is
     * reset and attached, and a player is created only if none exists, getting the listener at
     * that moment. Any Throwable during setup is passed to notifyError and the method returns
     * false.
     */
    @Override
    public boolean playVideo(DownloadTask2 videoRequest) {
        if (videoRequest == null) {
            notifyError(StringDecoder.decode(new byte[]{}, 28));
            return false;
        }
        if (videoPlayer != null && videoPlayer.isPaused()) {
            videoPlayer.resume();
            return true;
        }
        this.eventSender = videoRequest;
        videoRequest.getUrl();

        String url = videoRequest.getUrl();
        if (TextUtils.isEmpty(url)) {
            LogUtils2.warn(TextCipher.decode(new byte[]{}, 159),
                    TextCipher.decode(new byte[]{}, 232));
            notifyError(TextCipher.decode(new byte[]{}, 102));
            return false;
        }

        isPlayable = !url.startsWith(TextCipher.decode(new byte[]{}, 134)) && !LiveMetricsHelper.isLive(adModel);
        muted = videoRequest.isMuted();

        // A positive start position moves currentPosition and can only raise maxPosition, never
        // lower it.
        if (videoRequest.getStartPosition() > 0) {
            long pos = videoRequest.getStartPosition();
            currentPosition = pos;
            maxPosition = Math.max(maxPosition, pos);
        }

        if (nativeVideoController != null) {
            nativeVideoController.reset();
            setActivityVisibility(View.GONE);
            nativeVideoController.resetProgress();
            nativeVideoController.setVideoSize(videoRequest.getWidth(), videoRequest.getHeight());
            // The control view is attached before createPlayer runs, since createPlayer reads the
            // render view from it.
            nativeVideoController.attachTo(containerView);
        }

        try {
            if (videoPlayer == null) {
                boolean created = createPlayer();
                if (!created) {
                    notifyError(TextCipher.decode(new byte[]{}, 199));
                    return false;
                }
                videoPlayer.setListener(playerStateListener);
            }

            resetState();
            elapsedTime = 0;
            startPlay(videoRequest);
            return true;
        } catch (Throwable e) {
            notifyError(e.getMessage());
            LogUtils2.warn(TextCipher.decode(new byte[]{}, 137),
                    TextCipher.decode(new byte[]{}, 95) + e.getMessage());
            return false;
        }
    }

    /**
     * Layout mode 0 passes the screen size and ad orientation to layoutByRatio. That method acts
     * only when the video's shape disagrees with the orientation or is square. Exceptions are
     * swallowed without logging.
     */
    private void updateVideoSize(int x2, int y2) {
        try {
            if (contextRef == null || contextRef.get() == null || getRenderView() == null
                    || videoPlayer == null || adModel == null) {
                return;
            }

            boolean isVertical = adModel.getOrientation()
                    == 1;
            int[] screenSize = ScreenUtils2.getScreenSize(SdkContext.getContext());

            layoutByRatio(screenSize[0], screenSize[1], x2, y2, isVertical);

        } catch (Throwable th) {
        }
    }

    /**
     * Only live ads whose host context implements ScreenCallback react; VISIBLE maps to true,
     * while both GONE and INVISIBLE map to false.
     */
    public void setActivityVisibility(int visibility) {
        if (contextRef == null || !LiveMetricsHelper.isLive(adModel)) {
            return;
        }
        Context host = contextRef.get();
        if (host == null) {
            return;
        }
        if (host instanceof com.bytedance.sdk.openadsdk.core.host.ScreenCallback) {
            ((com.bytedance.sdk.openadsdk.core.host.ScreenCallback) host).setLiveVisible(visibility == View.VISIBLE);
        }
    }

    /**
     * onPrepared is called straight from the player callback, onTimeout from progressRunnable,
     * onProgress from updateProgress, onComplete through notifyComplete and onError from the
     * posted error block.
     */
    public interface PlaybackListener {
        void onComplete();

        void onError(int errorCode, String message);

        void onPrepared();

        void onTimeout();

        void onProgress(long currentPosition, long duration);
    }

    /**
     * Progress-driven completion, which needs a valid play position and a supported complete
     * action. It fires when the loop is finished, isPlayingFlag is set, the position is no more
     * than 200 ms short of the valid position, and it is more than 200 ms from the end. Example:
     * valid position 5000, duration 15000 and position 4850 fire. Clearing the flag first limits
     * it to one trigger per arming, and action 8 also resets the player. Max progress is updated
     * on every call.
     */
    private void onProgressChanged(final long currentPosition, final long duration) {

        if (hasValidPlayPosition()) {
            final int videoCompleteAction = adModel.getVideoCompleteAction();
            boolean pass = isSupportedState(videoCompleteAction);
            if (pass) {
                long position = getValidPlayPosition();
                boolean play = isLoopFinished() && currentPosition >= (position - 200) && isPlayingFlag.get();
                if (play && Math.abs(currentPosition - duration) > 200) {
                    isPlayingFlag.set(false);
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            startPlayback(true);
                            if (videoCompleteAction == 8) {
                                getPlayer().reset();
                            }
                        }
                    });
                }

            }
        }

        updateMaxProgress(currentPosition);
    }

    /**
     * While tempPaused, which onFullscreenClick toggles, is set, back leaves fullscreen and
     * returns to portrait; otherwise it ends the session with play-end code 1 and close reason 3.
     */
    @Override
    public void onBackClick(VideoControlView controlView, View view) {
        if (tempPaused) {
            setTempPaused(false);
            if (nativeVideoController != null) {
                nativeVideoController.exitFullscreen(containerView);
            }
            setOrientation(1);
        } else {
            reportPlayEnd(1);
            close(true, 3);
        }
    }

    @Override
    public void onSeekStart(VideoControlView controlView, int progress) {
        if (nativeVideoController != null) {
            nativeVideoController.refreshControls();
        }
    }

    /**
     * Stores the position and duration and updates the time display. The bar shows the percent, or
     * 100 once a completion is counted or the loop limit is met. It then runs the completion check
     * and notifies the listeners, where an exception from a listener is logged rather than
     * propagated. A control view is required.
     */
    private void updateProgress(long position, long playedDuration) {
        currentPosition = position;
        duration = playedDuration;
        nativeVideoController.updateTime(position, duration);
        int progress = ProgressUtils.toPercent(position, duration);
        boolean sufficientProgress = hasCompletedOnce() || isFinished();
        if (!sufficientProgress) {
            nativeVideoController.setProgress(progress);
        } else {
            nativeVideoController.setProgress(100);
        }

        onProgressChanged(position, duration);
        try {
            if (playbackCallback != null) {
                playbackCallback.onProgress(position, duration);
            }
            if (playerListener != null) {
                playerListener.onProgress(position, duration);
            }
        } catch (Throwable throwable) {
            LogUtils2.error(StringDecoder.decode(new byte[]{}, 46),
                    TextCipher.decode(new byte[]{}, 203), throwable);
        }
    }

    /**
     * Releases the control view here and again through close, which reports reason 3 and releases
     * everything.
     */
    @Override
    public void onCloseClick(VideoControlView controlView, View view) {
        if (nativeVideoController != null) {
            nativeVideoController.release();
        }

        reportPlayEnd(1);
        close(true, 3);
    }

    @Override
    public void setFullscreenCallback(FullscreenCallback callback) {
        renderCallbackRef = new WeakReference<>(callback);
    }

    @Override
    public void onFullscreenClick(VideoControlView controlView, View view) {
        // Delegates with reverseLandscape and fromUser both false.
        onFullscreenClick(controlView, view, false, false);
    }

    @Override
    public void setProgressCallback(ProgressCallback callback) {
        this.playbackCallback = callback;
    }

    /**
     * Toggles tempPaused before checking the context, so a non-Activity context flips the state
     * without changing orientation or notifying. Entering uses orientation 8 when reverseLandscape
     * is set and 0 otherwise, and leaving uses 1. The bottom bar is hidden both ways, and the
     * callback receives the new state.
     */
    public void onFullscreenClick(VideoControlView controlView, View view, boolean reverseLandscape, boolean fromUser) {
        if (isControllable()) {
            setTempPaused(!tempPaused);
            if (!(contextRef.get() instanceof Activity)) {
                return;
            }

            if (tempPaused) {
                setOrientation(reverseLandscape ? 8 : 0);
                if (nativeVideoController != null) {
                    nativeVideoController.enterFullscreen(containerView);
                    nativeVideoController.setBottomBarVisible(false);
                }
            } else {
                setOrientation(1);
                if (nativeVideoController != null) {
                    nativeVideoController.exitFullscreen(containerView);
                    nativeVideoController.setBottomBarVisible(false);
                }
            }

            FullscreenCallback fullscreenCallback;
            if (renderCallbackRef != null) {
                fullscreenCallback = renderCallbackRef.get();
            } else {
                fullscreenCallback = null;
            }

            if (fullscreenCallback != null) {
                fullscreenCallback.onFullscreenChanged(tempPaused);
            }
        }
    }

    /**
     * Same as pause, but it forwards params to the pause report.
     */
    @Override
    public void pause(Map<String, Object> params) {
        if (videoPlayer != null) {
            videoPlayer.pause();
        }

        boolean loop = !stateFlags.contains(64) || hasCompletedOnce() || isFinished();
        boolean replay = stateFlags.contains(2) || CloseButtonPresenter.isLoopPlay(adModel);
        if (loop && replay) {
            reportPauseEvent(params);
        }
    }

    /**
     * The start point is the larger of msec and the player's current position, so -1 resumes where
     * the player already is. maxPosition can only rise. getPlayer must be non-null here.
     */
    @Override
    public void playFrom(long msec) {
        this.currentPosition = Math.max(msec, getPlayer().getPosition());
        maxPosition = Math.max(maxPosition, getLastProgress());
        if (nativeVideoController != null) {
            nativeVideoController.reset();
        }

        if (videoPlayer != null) {
            videoPlayer.start(false, currentPosition, muted);
            videoPlayer.seekTo(currentPosition);
        }
    }

    /**
     * Reports the reason first, then releases; each close call in this class passes reason 3.
     */
    @Override
    public void close(boolean byUser, int reason) {
        reportStatus(reason);
        release();
    }

    /**
     * A checked seek resets the controls to idle first; both paths need a player.
     */
    private void seekInternal(long msec, boolean check) {
        if (videoPlayer == null) {
            return;
        }
        if (!check) {
            videoPlayer.seekTo(msec);
            return;
        }
        resetControls();
        videoPlayer.seekTo(msec);
    }

    /**
     * Fits the video inside the container while keeping its aspect. A 1080x600 container with a
     * 1920x1080 video gives 1066x600, and a 1920x800 video gives 1080x450. Only the render view is
     * resized.
     */
    private void layoutContainer(int width, int height) {
        try {
            if (getRenderView() == null || videoPlayer == null) {
                return;
            }

            if (containerView == null) {
                return;
            }
            int containerWidth = this.containerView.getWidth();
            int containerHeight = this.containerView.getHeight();
            float widthRatio = (float) width / ((float) containerWidth * 1.0F);
            float heightRatio = (float) height / ((float) containerHeight * 1.0F);
            float targetWidth = containerWidth;
            float targetHeight = containerHeight;
            if (widthRatio <= heightRatio) {
                targetWidth = (float) containerHeight / ((float) height * 1.0F) * (float) width;
            } else {
                targetHeight = (float) containerWidth / ((float) width * 1.0F) * (float) height;
            }

            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams((int) targetWidth, (int) targetHeight);
            layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
            RenderView renderView = getRenderView();
            if (renderView instanceof TextureView) {
                ((TextureView) renderView).setLayoutParams(layoutParams);
            } else if (renderView instanceof UpieVideoView) {
                ((UpieVideoView) renderView).setLayoutParams(layoutParams);
            }
        } catch (Throwable th) {
            LogUtils2.error(StringDecoder.decode(new byte[]{}, 143),
                    StringDecoder.decode(new byte[]{}, 19), th);
        }
    }

    @Override
    public void setVideoModel(DownloadTask2 videoRequest) {
        // Stores the request only; nothing starts until playVideo.
        this.eventSender = videoRequest;
    }

    @Override
    public boolean isLiveStream() {
        // Constant true; createPlayer passes it to SdkMediaPlayer.
        return true;
    }

    /**
     * Falls back to the ad model's size when either video dimension is not positive, and gives up
     * if it is still invalid. A vertical layout spans the width for landscape or square video, so
     * 1920x1080 on a 1080-wide screen gives 1080x607. A landscape layout spans the height for
     * portrait or square video, and other shapes return early. isScaled is set whenever params are
     * built, even if the render view is neither supported type.
     */
    private void layoutByRatio(float screenW, float screenH, float videoW, float videoH, boolean isVertical) {
        try {
            if (videoW <= 0 || videoH <= 0) {
                videoW = AdVideoInfo.getVideoWidth(adModel);
                videoH = AdVideoInfo.getVideoHeight(adModel);
            }

            if (videoH <= 0 || videoW <= 0) {
                return;
            }

            RelativeLayout.LayoutParams layoutParams;

            if (isVertical) {
                if (videoW < videoH) {
                    return;
                }
                layoutParams = new RelativeLayout.LayoutParams(
                        (int) screenW, (int) (videoH * screenW / videoW));
            } else {
                if (videoW > videoH) {
                    return;
                }
                layoutParams = new RelativeLayout.LayoutParams(
                        (int) (videoW * screenH / videoH), (int) screenH);
            }

            layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);

            RenderView renderView = getRenderView();
            if (renderView instanceof TextureView) {
                ((TextureView) renderView).setLayoutParams(layoutParams);
            } else if (renderView instanceof UpieVideoView) {
                ((UpieVideoView) renderView).setLayoutParams(layoutParams);
            }

            isScaled = true;

        } catch (Throwable th) {
        }
    }

    /**
     * Requires a player and a controllable state. A playing player pauses, and a paused one
     * resumes through play. A player that is neither playing nor paused is reattached and
     * restarted with playFrom at currentPosition.
     */
    @Override
    public void onPlayPauseClick(VideoControlView controlView, View view) {
        if (videoPlayer == null) {
            return;
        }
        if (isControllable()) {
            if (videoPlayer.isPlaying()) {
                pause();
                this.nativeVideoController.updatePlayState(true, false);
                this.nativeVideoController.refreshControls();
            } else {
                if (!videoPlayer.isPaused()) {
                    if (nativeVideoController != null) {
                        nativeVideoController.attachTo(containerView);
                    }
                    playFrom(currentPosition);
                    if (nativeVideoController != null) {
                        nativeVideoController.updatePlayState(false, false);
                    }
                } else {
                    play();
                    if (nativeVideoController != null) {
                        nativeVideoController.updatePlayState(false, false);
                    }
                }
            }
        }

    }

    @Override
    public void onSeekEnd(VideoControlView controlView, int progress) {
        if (videoPlayer == null) {
            return;
        }
        // The progress argument only decides whether the controls reset; the seek target is
        // seekProgress from the last onSeekChanged.
        seekInternal(seekProgress, checkState(progress));
    }

    @Override
    public void onSeekChanged(VideoControlView controlView, int progress, boolean fromUser) {
        if (!isControllable()) {
            return;
        }
        // Converts the bar percent to milliseconds: 40 on a 90000 ms video gives 36000. With no
        // known duration the target is 0.
        long total = duration;
        long target = (long) (progress * total * 1.0F / 100.0F);
        if (total > 0L) {
            this.seekProgress = (int) target;
        } else {
            this.seekProgress = 0L;
        }

        if (nativeVideoController != null) {
            nativeVideoController.setSeekPosition(this.seekProgress);
        }
    }

    @Override
    public void onVideoAreaClick(VideoControlView controlView, View view, boolean showControls, boolean fromUser) {
        // A paused state calls pause again, which can send another pause report. Controls appear
        // only when requested, not paused and not ended, and isPlayerEnded needs a player at that
        // point. The completion layer is hidden only while the player is playing.
        if (paused) {
            pause();
        }
        if (showControls && !paused && !isPlayerEnded()) {
            this.nativeVideoController.updatePlayState(!isPlayerPlaying(), false);
            this.nativeVideoController.showControls(fromUser, true, false);
        }

        if (videoPlayer != null && videoPlayer.isPlaying()) {
            nativeVideoController.refreshControls();
            nativeVideoController.hideCompleteLayer();
        } else {
            nativeVideoController.refreshControls();
        }
    }

    /**
     * Clears the completion and replay layers, then calls playFrom with -1, which playFrom raises
     * to the player's current position.
     */
    @Override
    public void restartFromBeginning() {
        if (nativeVideoController != null) {
            nativeVideoController.hideCompleteLayer();
            nativeVideoController.reset();
        }

        if (nativeVideoController != null) {
            nativeVideoController.hideReplayLayer();
        }

        playFrom(-1L);
    }

    /**
     * PAUSE_VIDEO pauses and RELEASE_VIDEO closes with reason 3. START_VIDEO resumes, clears
     * prepared and sets isHidden, so onNetworkChanged stops posting network handling while
     * isHidden stays set.
     */
    @Override
    public void onNetworkAction(RewardIconPresenter.Action action, String url) {
        switch (action) {

            case PAUSE_VIDEO:
                pause();
                return;

            case RELEASE_VIDEO:
                close(true, 3);
                return;

            case START_VIDEO:
                play();
                prepared = false;
                isHidden = true;

                break;

            default:
                break;

        }

    }

    /**
     * Overwritten in the constructor with the type read there; onNetworkChanged compares against
     * it to skip repeats.
     */
    private int lastNetworkType = 1;

    /**
     * Ignores repeats and non-controllable states. The type is recorded even when isHidden
     * suppresses handling, so a later change is compared with it. Handling runs on the main
     * handler with tip type 2.
     */
    private void onNetworkChanged(Context context, int currentNetworkType) {
        if (!isControllable()) {
            return;
        }
        if (lastNetworkType == currentNetworkType) {
            return;
        }

        if (!isHidden) {
            MainHandler.getMainHandler().post(new Runnable() {
                @Override
                public void run() {
                    handleNetworkState(2);
                }
            });
        }

        lastNetworkType = currentNetworkType;
    }

    /**
     * Only for live ads. The playDuration parameter shadows the field: callers here pass 4 on
     * completion and 1 from the back and close clicks. The tagged report for player types 1 and 2
     * goes out once until bit 512 is cleared, while the report below goes out on every call.
     */
    @Override
    public void reportPlayEnd(int playDuration) {
        if (!LiveMetricsHelper.isLive(adModel)) {
            return;
        }

        int player = getPlayerType();
        long thisPlayTime = System.currentTimeMillis() - lastTimestamp;

        JSONObject ext = new JSONObject();
        try {
            ext.putOpt(StringDecoder.decode(new byte[]{}, 89), playDuration);
            ext.putOpt(StringDecoder.decode(new byte[]{}, 81), getBufferCount());
            ext.putOpt(StringDecoder.decode(new byte[]{}, 220), getDuration());
        } catch (Exception e) {
            LogUtils2.logException(e);
        }

        if (!stateFlags.contains(512)) {
            stateFlags.add(512);

            if (player == 1) {
                String audioUrl = VideoEventReporter.getSessionId(nativeVideoController);
                AdEventReporter.sendJsonWithTag(adModel, TextCipher.decode(new byte[]{}, 209), thisPlayTime, ext, audioUrl);
            } else if (player == 2) {
                String audioUrl = VideoEventReporter.getSessionId(nativeVideoController);
                AdEventReporter.sendJsonWithTag(adModel, StringDecoder.decode(new byte[]{}, 251), thisPlayTime, ext, audioUrl);
            }
        }

        // Ads that LiveManager recognises report through it; all other live ads send a live click
        // report with the same play time.
        if (LiveMetricsHelper.isLive(adModel)) {
            if (LiveManager.getInstance().isLiveAd(adModel)) {
                LiveManager.getInstance().reportEvent(
                        StringDecoder.decode(new byte[]{}, 148),
                        adModel, thisPlayTime);
                return;
            }
            LiveMetricsHelper.reportLiveClick(
                    StringDecoder.decode(new byte[]{}, 182),
                    adModel,
                    thisPlayTime);
        }
    }

    /**
     * Only live ads with player type 1 or 2 produce a report; other ads send nothing.
     */
    private void reportErrorEvent(int errorCode, String errorMessage) {
        if (!LiveMetricsHelper.isLive(adModel)) {
            return;
        }

        int player = getPlayerType();

        if (player == 1) {
            String audioUrl = VideoEventReporter.getSessionId(nativeVideoController);
            AdEventReporter.sendTripleEvent(adModel, TextCipher.decode(new byte[]{}, 54), errorCode, errorMessage, audioUrl);
        } else if (player == 2) {
            String audioUrl = VideoEventReporter.getSessionId(nativeVideoController);
            AdEventReporter.sendTripleEvent(adModel, StringDecoder.decode(new byte[]{}, 78), errorCode, errorMessage, audioUrl);
        }
    }

    /**
     * Replaces any earlier listener; release clears it.
     */
    public void setPlaybackListener(PlaybackListener listener) {
        playerListener = listener;
    }

    /**
     * The subclass value selects the report labels (1 or 2) and the timeout source in
     * scheduleTimeout (1, 2 and 5 use seconds, 3 uses the per-type value).
     */
    public abstract int getPlayerType();

    @Override
    public boolean isFloating() {
        return false;

    }

    @Override
    public void onMoreClick(VideoControlView controlView, View view) {

    }

    @Override
    public void onVisibilityChanged(boolean visible) {
    }

    @Override
    public void setControllerCallback(ControllerCallback callback) {
    }


}
