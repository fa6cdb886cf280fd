/*
 * Wraps one VideoPlayer for a reward video activity and forwards playback commands and queries to
 * it. When no player is present, each query falls back to zero, false, null or a stored field. The
 * player comes either from initPlayer, which builds one of two player types a single time, or from
 * bindPlayer, which also supplies the material and an optional prepared request. The class keeps
 * its own progress state: progressMillis fed from outside, the highest computed played time, the
 * saved playPosition and a seconds countdown. These are derived from the material's duration and
 * the controller's loop count. Resume, mute and play events flow through onActivityResume,
 * reportMuteChange and reportPlayEvent.
 */
package com.bytedance.sdk.openadsdk.core.component.reward.events;

import app.codec.StringDecoder;

import android.widget.FrameLayout;

import com.bykv.vk.openvk.component.video.api.PlayerController;
import com.bykv.vk.openvk.component.video.api.model.DownloadTask2;
import com.bykv.vk.openvk.component.video.api.player.MediaInfo;
import com.bykv.vk.openvk.component.video.api.player.VideoPlayer;
import com.bytedance.sdk.component.utils.Logger;
import com.bytedance.sdk.openadsdk.analytics.counter.VideoEventReporter;
import com.bytedance.sdk.openadsdk.analytics.stats.ReportParams;
import com.bytedance.sdk.openadsdk.core.component.reward.activity.TTBaseVideoActivity;
import com.bytedance.sdk.openadsdk.core.component.reward.controller.RewardFullVideoController;
import com.bytedance.sdk.openadsdk.core.component.reward.player.AltRewardVideoPlayer;
import com.bytedance.sdk.openadsdk.core.component.reward.player.RewardVideoPlayer;
import com.bytedance.sdk.openadsdk.core.config.AdConfig;
import com.bytedance.sdk.openadsdk.core.settings.AdModel;
import com.bytedance.sdk.openadsdk.core.settings.AdVideoInfo;
import com.bytedance.sdk.openadsdk.core.video.playback.VideoController;
import com.bytedance.sdk.openadsdk.core.video.playback.VideoPlaybackController;
import com.bytedance.sdk.openadsdk.playback.CloseButtonPresenter;
import com.bytedance.sdk.openadsdk.playback.MediaCacheManager;
import com.text.codec.util.TextDecoder;

import java.io.File;
import java.util.Map;

public class RewardVideoController {

    /**
     * Set to true by pausePlayback after it releases the player. Cleared by togglePlayPause when
     * it replays a player that has no controller.
     */
    public boolean paused = false;
    /**
     * Once markStopped sets this, nothing in this class clears it, and setPlayerExtras and
     * seekAndPlay become no-ops.
     */
    public boolean stopped = false;
    // Ad material
    private AdModel material;
    /**
     * Video player currently in use
     */
    public VideoPlayer videoPlayer;
    /**
     * Request supplied through bindPlayer; when it is non-null, loadVideoRequest passes it to
     * startPlay unchanged and its own arguments are not applied.
     */
    private DownloadTask2 videoRequest;
    /**
     * Written by setProgressMillis, read by computePlayedMillis and getPlaybackPosition.
     */
    public long progressMillis;
    /**
     * Set to true by loadVideoRequest when a non-empty cache file exists; nothing here resets it.
     */
    public boolean cached = false;
    private String sourceTag;
    /**
     * Position captured by pausePlayback before release; getCurrentPosition returns it when no
     * player exists, and resumeForActivity passes it to the activity.
     */
    public long playPosition;
    /**
     * Whole seconds left; starts at the video duration in initPlayer and is recomputed by
     * setProgressMillis, which clamps it at 0.
     */
    public int countdown;
    // Minimum gap, in milliseconds, before the played time is advanced
    private final int thresholdMillis = 210;

    /**
     * Last total returned by the loop-count branch of computePlayedMillis, kept as a floor for
     * later calls.
     */
    private long maxPlayedMillis;
    /**
     * Whether to use the alternate player
     */
    public boolean useAltPlayer;
    /**
     * Must be set before initPlayer, because it is passed into the player constructor there.
     */
    private AdConfig adConfig;
    /**
     * Its width and height size a freshly built request, with 100 used for each when it is null.
     */
    private FrameLayout container;

    private TTBaseVideoActivity activity;

    /**
     * Makes initPlayer run at most once; releasePlayer does not reset it, so after a release only
     * bindPlayer can supply a new player.
     */
    private boolean initialized = false;

    public RewardVideoController(TTBaseVideoActivity activity) {
        this.activity = activity;
    }

    /**
     * The position is captured even when the controller is running, but the player is paused and
     * released only if its controller is idle or not running; there is no effect without a player
     * or controller.
     */
    private void pausePlayback() {
        if (videoPlayer != null && videoPlayer.getController() != null) {
            playPosition = videoPlayer.getCurrentPosition();
            if (videoPlayer.getController().isIdle() || !videoPlayer.getController().isRunning()) {
                videoPlayer.pause();
                videoPlayer.release();
                paused = true;
            }
        }
    }

    public void resumePlayback() {
        if (videoPlayer != null) {
            videoPlayer.resume();
        }
    }

    /**
     * Returns true only when a replay was issued: with no controller, only if the paused flag is
     * set (which it clears); with a controller, only after completion or failure. The replay cast
     * requires the player to be a VideoPlaybackController.
     */
    public boolean togglePlayPause() {
        if (videoPlayer != null) {
            if (videoPlayer.getController() == null) {
                // Play/pause logic
                if (isPaused()) {
                    setPaused(false);
                    ((VideoPlaybackController) videoPlayer).replay();
                    return true;
                }
            } else {
                PlayerController controller = videoPlayer.getController();
                if (controller.isCompleted() || controller.isFailed()) {
                    ((VideoPlaybackController) videoPlayer).replay();
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * A null player yields null; any other player must be a VideoPlaybackController for the cast
     * to succeed.
     */
    public VideoPlaybackController getVideoController() {
        return (VideoPlaybackController) getPlayer();
    }

    public long getMediaDuration() {
        if (videoPlayer != null) {
            return videoPlayer.getDuration();
        }
        return 0;
    }

    public boolean isPaused() {
        return this.paused;
    }

    public int getBufferPercent() {
        if (videoPlayer != null) {
            return videoPlayer.getBufferPercent();
        }
        return 0;
    }

    public int getCountdown() {
        return this.countdown;
    }


    public void setVideoMute(boolean isMuted) {
        if (videoPlayer != null) {
            videoPlayer.setMute(isMuted);
        }
    }

    public boolean hasPlayer() {
        return videoPlayer != null;
    }

    public void stopPlayer() {
        if (videoPlayer != null) {
            videoPlayer.stop();
        }
    }

    public void setAdConfig(AdConfig adConfig) {
        this.adConfig = adConfig;
    }

    public long getPlayPosition() {
        return this.playPosition;
    }

    public int getPlayerState() {
        return videoPlayer != null ? videoPlayer.getPlayerState() : 0;
    }

    public VideoPlayer getPlayer() {
        return this.videoPlayer;
    }

    public void pauseSafely() {
        try {
            if (videoPlayer instanceof VideoPlaybackController) {
                VideoPlaybackController controller = (VideoPlaybackController) videoPlayer;
                controller.updateLayout();
            }
        } catch (Throwable ignored) {
        }
    }

    public void destroy() {
        releasePlayer();
    }

    public boolean isStopped() {
        return stopped;
    }

    public void markStopped() {
        this.stopped = true;
    }

    /**
     * Only mutes the player, and only when its controller reports ready; with no player or no
     * controller it does nothing.
     */
    public void resumeIfReady() {
        if (videoPlayer == null) {
            return;
        }
        if (isPlayerReady()) {
            videoPlayer.setMute(true);
        }
    }

    /**
     * Asks the activity to finish with code 1; any Throwable is logged with its message and not
     * rethrown.
     */
    public void finishWithResult() {
        try {
            activity.finishPlayback(1);
        } catch (Throwable e) {
            Logger.error(StringDecoder.decode(new byte[]{}, 27), TextDecoder.decode(new byte[]{}, 244) + e.getMessage());
        }
    }

    /**
     * Loop total d = play-info duration in seconds × 1000 × loop count. Example: 15 s with 2 loops
     * gives d = 30000; with progress 5000, 30000 − 5000 > 210, so 35000 is stored and returned.
     * With loop count 0, d − progress is negative and the fallback below is used.
     */
    public long computePlayedMillis() {
        if (isPlayerPrepared()) {
            double d = AdVideoInfo.getPlayInfo(material).getDuration() * 1000.0D * getVideoController().getPlayLoopCount();
            long progress = progressMillis;
            if ((d - progress) > thresholdMillis) {
                maxPlayedMillis = (long) (progress + d);
                return maxPlayedMillis;
            }
        }
        // Keeps the result from dropping below a total computed on an earlier call.
        return Math.max(progressMillis, maxPlayedMillis);
    }

    public boolean isPlayerPrepared() {
        if (videoPlayer != null) {
            return videoPlayer.isPrepared();
        }
        return false;
    }

    public long getDuration() {
        if (videoPlayer != null) {
            return videoPlayer.getDuration();
        }
        return 0L;
    }

    public MediaInfo getMediaInfo() {
        if (videoPlayer != null) {
            return videoPlayer.getMediaInfo();
        }
        return null;
    }

    /**
     * Same pattern as finishWithResult: code 1 goes to the activity and a failure is only logged.
     */
    public void notifyActivityEnd() {
        try {
            activity.notifyPlaybackEnd(1);
        } catch (Throwable e) {
            Logger.error(StringDecoder.decode(new byte[]{}, 25), StringDecoder.decode(new byte[]{}, 144) + e.getMessage());
        }
    }

    public boolean hasNoPlayerController() {
        return videoPlayer != null && videoPlayer.getController() == null;
    }

    public boolean isPlaybackComplete() {
        if (videoPlayer == null) {
            return false;
        }
        return videoPlayer.isComplete();
    }

    public boolean isControllerReady() {
        VideoPlaybackController controller = getVideoController();
        if (controller == null) {
            return false;
        }
        return controller.isPrepared();
    }

    public long getWatchedMillis() {
        if (videoPlayer != null) {
            return videoPlayer.getWatchedMillis();
        }
        return 0;
    }

    public boolean isCompletedState() {
        return videoPlayer != null && videoPlayer.getController() != null && videoPlayer.getController().isCompleted();
    }

    /**
     * Progress is the current position measured against total played (duration plus watched). Bit
     * 0x20 is added to the controller flags before bit 0x02 is read. The XOR turns a set 0x02 bit
     * into isSkip 0 and a clear one into isSkip 1. Players that are not VideoPlaybackController
     * always report isSkip 1.
     */
    public void reportPlayEvent() {
        ReportParams.Builder builder = new ReportParams.Builder();
        long totalPlayed = getTotalPlayedMillis();
        long position = getCurrentPosition();
        if (getVideoController() != null) {
            builder.setProgress(getVideoController().computePosition(position, totalPlayed));
        }
        builder.setTotalPlayed(totalPlayed);
        builder.setWatchedMillis(getWatchedMillis());
        builder.setScene(3);
        builder.setPlayerState(getPlayerState());
        int isPausePlay = 0;
        if (videoPlayer instanceof VideoPlaybackController) {
            VideoPlaybackController playbackController = (VideoPlaybackController) videoPlayer;
            playbackController.stateFlags.addFlag(0x00000020);
            isPausePlay = ((VideoPlaybackController) videoPlayer).stateFlags.hasFlag(0x00000002) ? 1 : 0;
        }
        int isSkip = isPausePlay ^ 1;
        VideoEventReporter.reportVideoExtras(getMediaInfo(), builder, activity.getReportExtra(), isSkip);
    }

    /**
     * Starts from computePlayedMillis; when the controller has a valid play position, it instead
     * maps progressMillis against the media duration through computePosition.
     */
    public long getPlaybackPosition() {
        long position = computePlayedMillis();
        VideoPlaybackController videoPlaybackController = getVideoController();
        if (videoPlaybackController != null && videoPlaybackController.hasValidPlayPosition()) {
            position = progressMillis;
            long duration = getMediaDuration();
            position = videoPlaybackController.computePosition(position, duration);
        }
        return position;
    }

    public boolean isInteractive() {
        if (videoPlayer != null) {
            return videoPlayer.isInteractive();
        }
        return false;
    }

    public boolean isVideoLoaded() {
        if (videoPlayer != null) {
            return videoPlayer.isLoaded();
        }
        return false;
    }

    /**
     * For ad type 2 the duration is capped at 60 s, so 75 s becomes 60; other types are not
     * capped, and 0 is returned without video meta.
     */
    public double getVideoDurationSeconds() {
        if (AdVideoInfo.getOrCreateVideoMeta(material) != null) {
            double duration = AdVideoInfo.getVideoDuration(material);
            if (material.getAdType() == 2 && duration > 60.0d) {
                duration = 60.0d;
            }
            return duration;
        }
        return 0.0D;
    }

    /**
     * Ignored once stopped, unlike updatePlayerExtras, which forwards even after stop.
     */
    public void setPlayerExtras(Map<String, Object> extras) {
        if (videoPlayer != null) {
            if (stopped)
                return;
            videoPlayer.setExtras(extras);
        }
    }

    public void updatePlayerExtras(Map<String, Object> extras) {
        if (videoPlayer != null) {
            videoPlayer.updateExtras(extras);
        }
    }

    /**
     * After releasePlayer this returns the position last saved by pausePlayback or
     * setPlayPosition.
     */
    public long getCurrentPosition() {
        if (videoPlayer != null) {
            return videoPlayer.getCurrentPosition();
        }
        return playPosition;
    }

    public boolean isPlayerReady() {
        return videoPlayer != null && videoPlayer.getController() != null && videoPlayer.getController().isReady();
    }

    public boolean isVideoPlaying() {
        return videoPlayer != null && videoPlayer.isPlaying();
    }

    public void setPlayPosition(long p) {
        playPosition = p;
    }

    public void setPaused(boolean z) {
        paused = z;
    }

    public boolean isPlayerRunning() {
        return videoPlayer != null && videoPlayer.getController() != null && videoPlayer.getController().isRunning();
    }

    public boolean isMuted() {
        if (videoPlayer != null && videoPlayer.getController() != null) {
            return videoPlayer.getController().isMuted();
        }
        return false;
    }

    /**
     * Sum of the media duration and watched time, for example 30000 + 12000 = 42000; 0 without a
     * player.
     */
    public long getTotalPlayedMillis() {
        long d = 0;
        if (videoPlayer != null) {
            d = videoPlayer.getDuration();
            d += videoPlayer.getWatchedMillis();
        }
        return d;
    }

    public void refreshController() {
        if (videoPlayer != null && videoPlayer.getController() != null) {
            videoPlayer.getController().refresh();
        }
    }

    /**
     * Forwards only when the player has a controller.
     */
    public void setVolume(float f) {
        if (videoPlayer.getController() != null) {
            videoPlayer.getController().setVolume(f);
        }
    }

    /**
     * Three cases, each clamped at 0. If the player is non-interactive and prepared: round(capped
     * seconds − (progress + play-info ms) / 1000), e.g. round(30 − (10000 + 2000) / 1000) = 18. If
     * there is no controller or the presenter is a RewardFullVideoController: seconds minus whole
     * progress seconds, e.g. 30.5 − 10 truncates to 20. Otherwise the controller's max progress is
     * used in place of progressMillis.
     */
    public void setProgressMillis(long progressMillis) {
        this.progressMillis = progressMillis;
        VideoPlaybackController controller = getVideoController();
        if (!isInteractive() && isPlayerPrepared()) {
            double du = AdVideoInfo.getPlayInfo(material).getDuration() * 1000.0D;
            double d2 = getVideoDurationSeconds();
            long remaining = Math.round(d2 - (((double) this.progressMillis + du) / 1000.0d));
            this.countdown = (int) Math.max(0, remaining);
        } else if (controller == null || this.activity.getVideoPresenter() instanceof RewardFullVideoController) {
            // progressMillis / 1000L is integer division, so 10999 ms counts as 10 s.
            this.countdown = Math.max(0, (int) (getVideoDurationSeconds() - (this.progressMillis / 1000L)));
        } else {
            long f = controller.getMaxProgress();
            // f / 1000L also truncates to whole seconds before the subtraction.
            double d2 = getVideoDurationSeconds() - f / 1000L;
            this.countdown = Math.max(0, (int) d2);
        }
    }

    /**
     * Status codes: muting while muted gives 2, muting while unmuted 4, unmuting while muted 0,
     * unmuting while unmuted 1. Mute state is sent as 0 when muted and 1 otherwise.
     */
    public void reportMuteChange(boolean isMuting) {
        if (videoPlayer == null) {
            return;
        }
        int reportEventCode = 0;
        if (isMuting) {
            reportEventCode = isMuted() ? 2 : 4;
        } else {
            reportEventCode = isMuted() ? 0 : 1;
        }
        ReportParams.Builder builder = new ReportParams.Builder();

        long watchedMillis = getWatchedMillis();
        builder.setWatchedMillis(watchedMillis);

        long totalPlayed = getTotalPlayedMillis();
        builder.setTotalPlayed(totalPlayed);

        long position = getCurrentPosition();

        if (getVideoController() != null) {
            builder.setProgress(getVideoController().computePosition(position, totalPlayed));
        }
        builder.setMuteState(isMuted() ? 0 : 1);
        builder.setStatus(reportEventCode);

        boolean isReportEvent;
        if (videoPlayer instanceof VideoPlaybackController) {
            VideoPlaybackController controller = (VideoPlaybackController) videoPlayer;
            isReportEvent = controller.stateFlags.hasFlag(0x00000080);
        } else {
            // Only the playback controller tracks the reported flag
            isReportEvent = true;
        }
        // The first report sets bit 0x80, so later calls on the same controller send nothing; for
        // other player types the flag is treated as set and no report is sent.
        if (!isReportEvent) {
            // Record the mute event
            if (videoPlayer instanceof VideoPlaybackController) {
                ((VideoPlaybackController) videoPlayer).stateFlags.addFlag(0x00000080);
            }
            VideoEventReporter.reportVideoStatus(
                    videoPlayer.getMediaInfo(), builder);
        }
    }

    /**
     * Start playback
     */
    public boolean loadVideoRequest(long progressMillis, boolean autoStart, int displayMode) {
        // Returns false without a player or video meta; otherwise it returns the player's
        // startPlay result.
        if (videoPlayer != null) {
            if (AdVideoInfo.getOrCreateVideoMeta(material) == null) {
                return false;
            }
            // A request built here is used for this call only and is not kept
            DownloadTask2 request = videoRequest;
            // Only a freshly built request picks up the cache check, the container size, the start
            // position and autoStart.
            if (request == null) {
                File cacheFile = new File(MediaCacheManager.buildCachePath(material.getCacheKey()),
                        AdVideoInfo.getVideoFormat(material));
                // The length check keeps an empty cache file from counting as cached.
                if (cacheFile.exists() && cacheFile.length() > 0) {
                    cached = true;
                }
                // VideoRequest configuration
                request = AdVideoInfo.buildVideoRequest(1, material);
                request.setVideoUrl(AdVideoInfo.getVideoUrl(material));
                FrameLayout fl = container;
                request.setWidth(fl == null ? 100 : fl.getWidth());
                request.setHeight(fl == null ? 100 : fl.getHeight());
                request.setAdTag(material.getAdTag());
                request.setStartPosition(progressMillis);
                request.setAutoPlay(autoStart);
                // The feature flag is only turned on, never turned off, depending on the material.
                if (CloseButtonPresenter.isEnabled(material)) {
                    request.setFeatureEnabled(true);
                }
            }
            return videoPlayer.startPlay(request);
        }
        return false;
    }

    /**
     * Resume playback
     */
    public void onActivityResume(boolean isStopped, TTBaseVideoActivity activity, boolean isFullscreen) {
        // Does nothing unless fullscreen, the isStopped argument is false (the stopped field is
        // not consulted here) and the activity does not block playback.
        if (!isFullscreen) {
            return;
        }
        if (isStopped) {
            return;
        }

        if (this.activity.isPlaybackBlocked()) {
            return;
        }
        // When playback has completed, the presenter controller's state decides the path. If it is
        // playing, the player is paused/released and then replayed. Otherwise seekAndPlay is
        // called with its progress, which restarts from the beginning when the progress is 0.
        // Without that controller, the defaults lead to a restart.
        if (isCompletedState()) {
            // Playback complete
            VideoController controller = this.activity.getVideoPresenter().getVideoController();
            boolean isPlaying = false;
            long progressMillis = 0L;
            boolean isPaused = false;
            if (controller != null) {
                isPlaying = controller.isPlaying();
                progressMillis = controller.getProgressMillis();
                isPaused = controller.isPaused();
            }
            if (isPlaying) {
                pausePlayback();
                resumeForActivity(activity);
            } else {
                seekAndPlay(progressMillis, isPaused);
            }
            Logger.info(TextDecoder.decode(new byte[]{}, 130),
                    TextDecoder.decode(new byte[]{}, 160));
        } else {
            // On the not-completed path the same pause-then-replay sequence runs; replay happens
            // only if togglePlayPause's conditions hold.
            pausePlayback();
            resumeForActivity(activity);
            Logger.info(TextDecoder.decode(new byte[]{}, 30),
                    StringDecoder.decode(new byte[]{}, 129));
        }
    }

    /**
     * The activity is told to resume at the saved playPosition only when togglePlayPause actually
     * issued a replay.
     */
    public void resumeForActivity(TTBaseVideoActivity activity) {
        if (togglePlayPause()) {
            if (activity != null) {
                long param = getPlayPosition();
                activity.resumeVideo(param, true);
            }
        }
    }

    /**
     * Replaces the material, player and request but leaves initialized untouched, so a later first
     * initPlayer call would overwrite this player with a new one.
     */
    public void bindPlayer(AdModel model, VideoPlayer mvm, DownloadTask2 videoRequest) {
        this.material = model;
        this.videoPlayer = mvm;
        this.videoRequest = videoRequest;
    }

    public void setMaterial(AdModel model) {
        this.material = model;
    }


    public void setListener(VideoPlaybackController.PlaybackListener listener) {
        if (videoPlayer instanceof VideoPlaybackController) {
            ((VideoPlaybackController) videoPlayer).setPlaybackListener(listener);
        }
    }

    /**
     * Material and adConfig must already be set, since both go into the player constructor and the
     * duration is read from the material; the countdown starts at the capped duration truncated to
     * an int.
     */
    public void initPlayer(FrameLayout container, String sourceTag, boolean useAltPlayer) {
        if (initialized) {
            return;
        }
        initialized = true;
        this.container = container;
        this.sourceTag = sourceTag;
        this.useAltPlayer = useAltPlayer;
        if (useAltPlayer) {
            videoPlayer = new AltRewardVideoPlayer(
                    activity, container, material, adConfig);
        } else {
            videoPlayer =
                    new RewardVideoPlayer(activity, container, material,
                            adConfig);
        }
        countdown = (int) getVideoDurationSeconds();
    }

    /**
     * Nulling the field turns later commands into no-ops and makes the queries use their
     * fallbacks.
     */
    public void releasePlayer() {
        if (videoPlayer == null) {
            return;
        }
        videoPlayer.release();
        videoPlayer = null;
    }

    public void seekTo(int msec) {
        if (videoPlayer != null) {
            videoPlayer.seekTo(msec);
        }
    }

    /**
     * A non-zero msec seeks there and sets mute to the isPaused value; 0 restarts the player from
     * the beginning instead of seeking.
     */
    public void seekAndPlay(long msec, boolean isPaused) {
        if (videoPlayer != null) {

            if (stopped)
                return;
            if (msec != 0) {
                videoPlayer.seekTo(msec);
                videoPlayer.setMute(isPaused);
            } else {
                videoPlayer.restart();
            }
        }
    }


}
