/*
 * Base video player that keeps playback state (positions, mute and sound, pause, completion,
 * surface readiness) and forwards surface callbacks to the wrapped player. It holds back work
 * until the render surface is ready. runWhenReady either runs a Runnable at once or queues it in
 * pendingTasks. The surface callbacks and tryStartPlay call tryRunPendingTasks, which posts a
 * flush to the main handler unless paused. The reporting methods fill VideoEventParams with
 * current, played and total positions, mark bits in stateFlags and pass the result to
 * VideoEventReporter. adjustPosition uses the offset set by computeValidPosition to shift the
 * played time when playback starts past zero.
 */
package com.bytedance.sdk.openadsdk.core.video.playback2;

import app.codec.strings.runtime.StringDecoder;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.SurfaceHolder;

import com.bykv.vk.openvk.component.video.api.AnimationConfig;
import com.bykv.vk.openvk.component.video.api.controller.PlayerController;
import com.bykv.vk.openvk.component.video.api.controller.ViewController;
import com.bykv.vk.openvk.component.video.api.model.DownloadRequest;
import com.bykv.vk.openvk.component.video.api.model.DownloadTask2;
import com.bykv.vk.openvk.component.video.api.renderview.RenderView;
import com.bykv.vk.openvk.component.video.api.renderview.SSRenderTextureView;
import com.bykv.vk.openvk.component.video.api.view.PlayerView;
import com.bytedance.sdk.component.utils.LogUtils2;
import com.bytedance.sdk.component.utils.MainHandler;
import com.bytedance.sdk.component.utils.MessageHandler;
import com.bytedance.sdk.openadsdk.analytics.counter.StateFlags;
import com.bytedance.sdk.openadsdk.analytics.counter.VideoEventReporter;
import com.bytedance.sdk.openadsdk.analytics.event.VideoEventParams;
import com.bytedance.sdk.openadsdk.check.AdCheckUtils;
import com.bytedance.sdk.openadsdk.core.device2.AdUtils;
import com.bytedance.sdk.openadsdk.core.multipro.model.StateInfo;
import com.bytedance.sdk.openadsdk.core.settings.AdModel;
import com.bytedance.sdk.openadsdk.core.settings.PlayConfig;
import com.bytedance.sdk.openadsdk.core.report2.EventReporter;
import com.bytedance.sdk.openadsdk.core.video.nativevideo.NativeVideoController;
import com.bytedance.sdk.openadsdk.core.video.nativevideo.NativeVideoPlayer;
import com.bytedance.sdk.openadsdk.playback.CloseButtonPresenter;
import com.bytedance.sdk.openadsdk.playback.MediaCacheManager;
import com.bytedance.sdk.openadsdk.upie.video.lottie.UpieVideoView;
import com.alvotec.text.keyed.TextDecoder;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Abstract base: subclasses supply the remaining NativeVideoPlayer and PlayerController behaviour,
 * such as isLooping and isClicked, which this class calls but does not define.
 */
public abstract class BaseVideoPlayer implements PlayerController, MessageHandler.MessageCallback, StateInfo.Stateful, NativeVideoPlayer {

    /**
     * Handler bound to the main looper with this object as its callback; postPlay uses it to put
     * player start calls on the main thread.
     */
    public final MessageHandler handler = new MessageHandler(Looper.getMainLooper(), this);

    /**
     * Wrapped player; may be null, so every getter and setter that touches it checks first and
     * falls back to 0 or to doing nothing.
     */
    public AnimationConfig videoPlayer;

    /**
     * Session object used only by replay, which returns without effect while this is null.
     */
    public DownloadTask2 eventSender;

    /**
     * Played position set through setPlayedPosition; adjustPosition and getState read it as the
     * start of the played span.
     */
    public long currentPosition = 0;

    public long progressPosition = 0;

    // 已播放到的最大值位置
    public long maxPosition = 0;

    /**
     * Stored by setSeekPosition.
     */
    public long seekPosition;

    /**
     * Last value returned by computePosition; for long type-2 videos it may be returned again
     * instead of a new value.
     */
    private long cachedPosition;

    /**
     * When true, computePosition may reuse cachedPosition for type-2 videos longer than a minute.
     */
    public boolean useCachedPosition = false;

    /**
     * True between a surface being created or made available and its destruction; together with
     * render readiness it decides whether queued work can run.
     */
    public boolean surfaceReady = false;

    public NativeVideoController nativeVideoController;

    /**
     * Reported by isPrepared.
     */
    public boolean prepared = false;

    public AdModel adModel;

    /**
     * reportEventInternal returns early while this is null, and hasContext also needs the
     * referenced Context to still be alive.
     */
    public WeakReference<Context> contextRef;

    public boolean muted = false;

    public boolean soundOn = true;

    /**
     * Volatile because it is read in tryRunPendingTasks; while true, queued tasks stay in
     * pendingTasks instead of being flushed.
     */
    public volatile boolean paused = false;

    public boolean tempPaused = false;

    /**
     * Kept so refreshSurface can hand it to the player again when the player holds a different
     * one.
     */
    public SurfaceHolder surfaceHolder;

    /**
     * Kept for the same reattach logic as surfaceHolder, used when the renderer is texture-based.
     */
    public SurfaceTexture surfaceTexture;

    public boolean videoComplete = false;

    /**
     * Start offset in milliseconds, set by computeValidPosition; a value above 0 makes
     * adjustPosition measure played time from this offset.
     */
    private long validPlayPosition;

    public ProgressListener progressListener;

    /**
     * Bit set of reported states: 1 replay, 2 start or sound change, 4 resume or end, 8 pause, 256
     * detail report already sent; 32, 64 and 128 are only read here.
     */
    public StateFlags stateFlags = new StateFlags();
    /**
     * Created lazily by addPendingTask, so it is null until the first task has to wait.
     */
    public List<Runnable> pendingTasks;

    public interface ProgressListener {
        void onProgress(long position, long duration);
    }

    /**
     * Logs the current surface state and then starts playback through postPlay.
     */
    public Runnable retryTask = new Runnable() {
        @Override
        public void run() {
            LogUtils2.log(TextDecoder.decode(new byte[]{}, 77),
                    StringDecoder.decode(new byte[]{}, 13), surfaceReady);
            postPlay();
        }
    };

    /**
     * Stores the flag even when there is no player yet, so isMuted still reflects the request.
     */
    @Override
    public void setMuted(boolean muted) {
        this.muted = muted;
        if (videoPlayer != null) {
            videoPlayer.setMute(muted);
        }
    }

    /**
     * Forwards the new value to the controller when one exists; the field is updated either way.
     */
    @Override
    public void setSoundOn(boolean soundOn) {
        this.soundOn = soundOn;
        if (nativeVideoController != null) {
            nativeVideoController.setSoundOn(this.soundOn);
        }
    }

    /**
     * Sends a sound-change event; going through reportStartEvent also marks bit 2, which later
     * sets the auto-play flag to 0.
     */
    public void updateSoundState(boolean isSoundOn) {
        VideoEventParams.Builder builder = new VideoEventParams.Builder();
        builder.setSoundChanged(true);
        builder.setSoundOn(isSoundOn);
        DownloadTask2 videoPlayer = VideoEventReporter.getVideoPlayer(nativeVideoController);
        if (videoPlayer != null) {
            videoPlayer.putExtra(StringDecoder.decode(new byte[]{}, 231), getExtras());
        }
        reportStartEvent(nativeVideoController, builder);
    }

    public boolean isSoundOn() {
        return soundOn;
    }

    /**
     * Returns null here; subclasses can override it to supply extras that each report attaches to
     * the session.
     */
    public Map<String, Object> getExtras() {
        return null;
    }

    public long getValidPlayPosition() {
        return validPlayPosition;
    }

    /**
     * True only when computeValidPosition has stored a positive start offset.
     */
    public boolean hasValidPlayPosition() {
        return validPlayPosition > 0L;
    }

    @Override
    public boolean isVideoComplete() {
        return videoComplete;
    }

    @Override
    public boolean isMuted() {
        return muted;
    }

    @Override
    public long getCurrentPosition() {
        // Read into a local so the null check and the call use the same reference.
        AnimationConfig player = this.videoPlayer;
        if (player == null) {
            return 0;
        }
        return player.getCurrentPosition();
    }

    @Override
    public long getDuration() {
        if (getPlayer() == null) {
            return 0;
        }

        return getPlayer().getDuration();
    }

    @Override
    public long getPlayedPosition() {
        return currentPosition;
    }

    @Override
    public boolean isPrepared() {
        return prepared;
    }

    @Override
    public boolean isFullScreen() {
        return false;
    }

    @Override
    public boolean isBuffering() {
        return false;
    }

    @Override
    public boolean isPlaying() {
        return false;
    }

    @Override
    public StateInfo getState() {
        // Maps fields into StateInfo: startTime takes the played position, success the completion
        // flag, finished the mute flag and clicked the result of isClicked.
        StateInfo stateInfo = new StateInfo();
        stateInfo.startTime = currentPosition;
        stateInfo.success = isVideoComplete();
        stateInfo.finished = isMuted();
        stateInfo.clicked = isClicked();
        return stateInfo;
    }

    @Override
    public AnimationConfig getPlayer() {
        return this.videoPlayer;
    }

    @Override
    public void setProgressPosition(long i) {
        this.progressPosition = i;
    }

    @Override
    public void setPlayedPosition(long i) {
        // maxPosition only grows: for example, setting 5000 and then 3000 leaves currentPosition
        // at 3000 and maxPosition at 5000.
        this.currentPosition = i;
        this.maxPosition = this.maxPosition > i ? this.maxPosition : i;
    }

    @Override
    public void setSeekPosition(long j) {
        this.seekPosition = j;
    }

    @Override
    public void setVideoComplete(boolean isCompleted) {
        this.videoComplete = isCompleted;
    }

    public void setTempPaused(boolean tempPause) {
        this.tempPaused = tempPause;
    }

    /**
     * Messages to handler are ignored here; only posted Runnables do work.
     */
    @Override
    public void handleMessage(Message message) {
    }

    /**
     * Reports a resume event with optional extras; through reportResumeEvent it marks bit 4.
     */
    public void reportWithExtras(Map<String, Object> map) {
        VideoEventParams.Builder builder = new VideoEventParams.Builder();

        long position = getCurrentPosition();

        builder.setPlayedDuration(adjustPosition(position));
        builder.setCurrentPosition(position);
        builder.setTotalDuration(getDuration());

        DownloadTask2 videoPlayer = VideoEventReporter.getVideoPlayer(nativeVideoController);
        if (videoPlayer != null) {
            videoPlayer.putExtra(TextDecoder.decode(new byte[]{}, 249), getExtras());
        }

        if (map != null) {
            builder.setExtras(map);
        }

        reportResumeEvent(nativeVideoController, builder);
    }

    @Override
    public ViewController getViewController() {
        return getNativeVideoController();
    }

    public NativeVideoController getNativeVideoController() {
        return nativeVideoController;
    }

    public void postPlay() {
        // Posted at the front of the queue so the start runs before other pending main-thread
        // messages; videoPlayer is checked when the Runnable runs, not when it is posted.
        this.handler.postAtFrontOfQueue(new Runnable() {
            @Override
            public void run() {
                if (videoPlayer != null) {
                    LogUtils2.log(StringDecoder.decode(new byte[]{}, 55),
                            StringDecoder.decode(new byte[]{}, 180), surfaceReady);
                    videoPlayer.start();
                }
            }
        });
    }

    /**
     * Marks the surface ready, passes the texture to the player if present, and then tries to
     * flush queued work.
     */
    @Override
    public void onSurfaceTextureAvailable(ViewController viewController, SurfaceTexture surfaceTexture) {
        this.surfaceReady = true;
        this.surfaceTexture = surfaceTexture;

        if (videoPlayer != null) {
            videoPlayer.setSurfaceTexture(surfaceTexture);
            videoPlayer.setSurfaceValid(surfaceReady);
        }

        LogUtils2.log(StringDecoder.decode(new byte[]{}, 165), StringDecoder.decode(new byte[]{}, 27));
        tryRunPendingTasks();
    }

    /**
     * Stores the holder and the ready flag even without a player, but then returns before
     * attaching it or flushing queued tasks.
     */
    @Override
    public void onSurfaceCreated(ViewController viewController, SurfaceHolder surfaceHolder) {
        this.surfaceReady = true;
        this.surfaceHolder = surfaceHolder;

        if (videoPlayer == null) {
            return;
        }
        if (videoPlayer != null) {
            videoPlayer.setSurfaceHolder(surfaceHolder);
        }

        LogUtils2.log(TextDecoder.decode(new byte[]{}, 11), TextDecoder.decode(new byte[]{}, 76));
        tryRunPendingTasks();
    }

    /**
     * Clears the stored texture and tells the player the surface is invalid; queued tasks are
     * still offered for flushing afterwards.
     */
    @Override
    public void onSurfaceTextureDestroyed(ViewController viewController, SurfaceTexture surfaceTexture) {
        this.surfaceReady = false;

        LogUtils2.log(TextDecoder.decode(new byte[]{}, 71), StringDecoder.decode(new byte[]{}, 254));

        if (videoPlayer != null) {
            videoPlayer.setSurfaceValid(false);
        }
        this.surfaceTexture = null;
        tryRunPendingTasks();
    }

    /**
     * Unlike the texture callback, this does not try to flush queued tasks.
     */
    @Override
    public void onSurfaceDestroyed(ViewController viewController, SurfaceHolder surfaceHolder) {
        this.surfaceReady = false;
        this.surfaceHolder = null;

        if (videoPlayer != null) {
            videoPlayer.setSurfaceValid(false);
        }
    }

    /**
     * The flush is posted to MainHandler, so the tasks run later on the main thread rather than
     * inside this call; an empty or null list and the paused state both leave things as they are.
     */
    public void tryRunPendingTasks() {
        LogUtils2.log(StringDecoder.decode(new byte[]{}, 103), StringDecoder.decode(new byte[]{}, 134));
        if (pendingTasks != null && !pendingTasks.isEmpty()) {
            if (paused) {
                return;
            }

            LogUtils2.log(StringDecoder.decode(new byte[]{}, 143), StringDecoder.decode(new byte[]{}, 85));
            MainHandler.get().post(new Runnable() {
                @Override
                public void run() {
                    flushPendingTasks(BaseVideoPlayer.this);
                }
            });
        }
    }

    /**
     * True for the texture-based render views, which take a SurfaceTexture rather than a
     * SurfaceHolder.
     */
    private boolean isTextureRenderer() {
        if (nativeVideoController != null) {
            RenderView renderView = nativeVideoController.getRenderView();
            return renderView instanceof SSRenderTextureView || renderView instanceof UpieVideoView;
        }
        return false;
    }

    private void flushPendingTasks() {
        // Runs over a copy so tasks that add to pendingTasks do not break the loop; the clear
        // afterwards removes every entry, including any added during the loop.
        List<Runnable> pending = new ArrayList<>(pendingTasks);
        for (Runnable task : pending) {
            task.run();
        }
        pendingTasks.clear();
    }

    /**
     * Static bridge called from the Runnable posted in tryRunPendingTasks.
     */
    public static void flushPendingTasks(BaseVideoPlayer baseVideoPlayer) {
        baseVideoPlayer.flushPendingTasks();
    }

    /**
     * Returns 3 when the ad config allows showing or a start offset exists, otherwise 0.
     */
    public int getPlayState() {
        int state = 0;

        if (PlayConfig.canShow(adModel)) {
            state = 3;
        }

        if (hasValidPlayPosition()) {
            state = 3;
        }

        return state;
    }

    /**
     * Turns a position into time played since the start offset. When not looping, positions at or
     * before the offset, or at 0, give 0. Without an ad model the raw position is returned. For
     * example, an offset of 3000 and a position of 10000 give 7000.
     */
    public long computePosition(long position, long duration) {
        long validPosition = getValidPlayPosition();

        if (!isLooping()) {
            if (position == validPosition) {
                return 0L;
            }

            if (position - validPosition < 0 || position == 0) {
                return 0L;
            }
        }

        if (adModel == null) {
            return position;
        }

        int sup = adModel.getVideoType();

        // Type 2 videos longer than a minute are measured against a one-minute span
        long cappedDuration = duration;
        if (sup == 2 && duration > 60 * 1000) {
            cappedDuration = 60 * 1000;

            // Reuses the cached value while the distance from it is at least the part of the video
            // beyond one minute: with a duration of 90000 and a cached value of 20000, any
            // position of 50000 or more returns 20000.
            if (useCachedPosition) {
                long diffCache = position - cachedPosition;
                if (diffCache >= duration - 60 * 1000) {
                    return cachedPosition;
                }
            }
        }

        long diffPlay = position - validPosition;

        // A negative difference means a looping video wrapped past its end, so one (possibly
        // capped) duration is added: offset 3000, position 1000 and duration 30000 give -2000 +
        // 30000 = 28000.
        cachedPosition = diffPlay + cappedDuration * (diffPlay > 0 ? 0 : 1);
        return cachedPosition;
    }

    /**
     * Finds the start offset for playback. With an ad model, it needs network state 6, 8 or 9, ad
     * type 7 or 8, and a config that disallows showing. It also needs a start time in [0,
     * duration) and cached bytes of at least a positive preload size. Any failed check returns 0
     * and leaves the field as it was.
     */
    public long computeValidPosition(DownloadTask2 videoLoader) {
        if (videoLoader == null) {
            return 0L;
        }

        DownloadRequest videoModel = videoLoader.getVideoMeta();

        if (videoModel == null) {
            return 0L;
        }

        int netState = NativeVideoController.getNetworkType();

        if (adModel != null) {
            int type = AdUtils.getAdType(adModel);
            if (!isSupportedState(netState)) {
                return 0L;
            }

            if (type != 7 && type != 8) {
                return 0L;
            }

            if (PlayConfig.canShow(adModel)) {
                return 0L;
            }
        }

        double vup = videoModel.getStartSeconds();

        if (!(vup >= 0 && vup < videoModel.getDurationSeconds())) {
            return 0L;
        }

        long size = MediaCacheManager.getEngine(videoLoader.getEngineType()).getCachedSize(videoLoader);
        int duration = videoModel.getPreloadSize();

        if (duration > 0 && size >= duration) {
            // Converts seconds to milliseconds, for example a start of 2.5 becomes 2500.
            validPlayPosition = (long) (vup * 1000);
        } else {
            return 0L;
        }

        return validPlayPosition;
    }

    /**
     * Without an offset, returns the played position unchanged; otherwise passes the played
     * position to computePosition, with the argument (the current position in every caller here)
     * as the duration.
     */
    private long adjustPosition(long duration) {
        long startTime = getPlayedPosition();

        if (!hasValidPlayPosition()) {
            return startTime;
        }

        return computePosition(startTime, duration);
    }

    /**
     * Builds a pause report from the current, adjusted and total times; reportPauseEvent marks bit
     * 8.
     */
    public void notifyPause() {
        VideoEventParams.Builder builder = new VideoEventParams.Builder();
        long position = getCurrentPosition();
        builder.setPlayedDuration(adjustPosition(position));
        builder.setCurrentPosition(position);
        builder.setTotalDuration(getDuration());
        DownloadTask2 videoPlayer = VideoEventReporter.getVideoPlayer(nativeVideoController);
        if (videoPlayer != null) {
            videoPlayer.putExtra(StringDecoder.decode(new byte[]{}, 186), getExtras());
        }
        reportPauseEvent(getNativeVideoController(), builder);
    }

    /**
     * Marks bit 1 and registers the session again with the replay flag set to true.
     */
    public void replay() {
        if (eventSender == null) {
            return;
        }
        stateFlags.mark(1);
        eventSender.putExtra(StringDecoder.decode(new byte[]{}, 166), getExtras());
        VideoEventReporter.registerVideoSession(adModel, nativeVideoController, eventSender, true);
    }

    /**
     * Sends at most two detail reports. Only the first one to reach reportEventInternal is sent,
     * because that method sets bit 256 once. When sound is off the play time is multiplied by 10,
     * so 3 becomes 30.
     */
    public void reportStatus(int playTime) {
        if (stateFlags.checkFlag(1)) {
            int soundTime = soundOn ? playTime : playTime * 10;
            reportEventInternal(-900001, soundTime, TextDecoder.decode(new byte[]{}, 180), null);
        }

        JSONArray reports = new JSONArray();
        // Without a replay, collects one entry per flag 4, 2, 8, 32, 64 and 128, skipping those
        // for which no entry could be built.
        if (!stateFlags.isMarked(1)) {
            String adType = AdUtils.getAdTypeName(adModel);
            JSONObject startJson = buildEventJson(4, adType);
            if (startJson != null) {
                reports.put(startJson);
            }
            startJson = buildEventJson(2, adType);
            if (startJson != null) {
                reports.put(startJson);
            }
            startJson = buildEventJson(8, adType);
            if (startJson != null) {
                reports.put(startJson);
            }
            startJson = buildEventJson(32, adType);
            if (startJson != null) {
                reports.put(startJson);
            }
            startJson = buildEventJson(64, adType);
            if (startJson != null) {
                reports.put(startJson);
            }
            startJson = buildEventJson(128, adType);
            if (startJson != null) {
                reports.put(startJson);
            }
            reportEventInternal(-900002, -701, StringDecoder.decode(new byte[]{}, 22), reports);
        }
    }

    /**
     * The reason is the first marked flag in the order 128, 8, 4, 2, 64, 32, so every entry in one
     * report shares it and only the flag data differs. Returns null when none of these flags is
     * marked or a JSON error occurs.
     */
    private JSONObject buildEventJson(int stateFlag, String adType) {
        JSONObject event;
        String reason = null;
        try {
            if (stateFlags.isMarked(128)) {
                reason = StringDecoder.decode(new byte[]{}, 163);
            } else if (stateFlags.isMarked(8)) {
                reason = TextDecoder.decode(new byte[]{}, 22);
            } else if (stateFlags.isMarked(4)) {
                reason = TextDecoder.decode(new byte[]{}, 241);
            } else if (stateFlags.isMarked(2)) {
                reason = TextDecoder.decode(new byte[]{}, 215);
            } else if (stateFlags.isMarked(64)) {
                reason = TextDecoder.decode(new byte[]{}, 180);
            } else if (stateFlags.isMarked(32)) {
                reason = TextDecoder.decode(new byte[]{}, 214);
            }
            if (!TextUtils.isEmpty(reason)) {
                event = new JSONObject();
                event.putOpt(TextDecoder.decode(new byte[]{}, 254), adType);
                event.putOpt(StringDecoder.decode(new byte[]{}, 172), reason);
                event.putOpt(TextDecoder.decode(new byte[]{}, 193), stateFlags.getFlagData(stateFlag));
                return event;
            }
        } catch (Exception e) {
        }

        return null;
    }

    /**
     * Builds the params before checking bit 256. The first call that gets past the context check
     * marks the bit and reports; every later call returns without sending anything.
     */
    public void reportEventInternal(int eventCategory, int action, String reason, JSONArray reportEvents) {
        if (contextRef == null) {
            return;
        }
        VideoEventParams.Builder builder = new VideoEventParams.Builder();
        builder.setTotalDuration(getDuration());
        long position = getCurrentPosition();
        builder.setCurrentPosition(position);
        builder.setPlayedDuration(adjustPosition(position));

        builder.setCode(eventCategory);
        builder.setSubCode(action);

        builder.setEventDetails(reportEvents);

        if (stateFlags.isMarked(256)) {
            return;
        } else {
            stateFlags.mark(256);
        }
        // The auto-play flag is 1 only when no start or sound-change event (bit 2) has been
        // reported.
        int autoPlayFlag = !stateFlags.isMarked(2) ? 1 : 0;
        VideoEventReporter.reportVideoDetails(getNativeVideoController(), builder, reason, autoPlayFlag, stateFlags.isMarked(128));
    }

    /**
     * A JSONException is ignored, so the error detail is still sent, possibly with an empty
     * object.
     */
    public void reportEvent(String message) {
        JSONObject json = new JSONObject();
        try {
            json.putOpt(TextDecoder.decode(new byte[]{}, 216), message);
        } catch (JSONException e) {
        }
        EventReporter.getInstance().reportErrorDetail(TextDecoder.decode(new byte[]{}, 139), json, null);
    }

    /**
     * Network type codes accepted by computeValidPosition.
     */
    public boolean isSupportedState(int state) {
        return state == 6 || state == 8 || state == 9;
    }

    /**
     * The view argument is not used; the report always goes to the current controller.
     */
    public void reportPauseEvent(PlayerView view, VideoEventParams.Builder builder) {
        stateFlags.mark(8);
        VideoEventReporter.reportPlayPause(getNativeVideoController(), builder);
    }

    /**
     * Marks bit 4 and sends an end report whose auto-play flag depends on bit 2 in the same way as
     * reportEventInternal.
     */
    public void reportResumeEvent(PlayerView view, VideoEventParams.Builder builder) {
        stateFlags.mark(4);
        int autoPlayFlag = !stateFlags.isMarked(2) ? 1 : 0;
        VideoEventReporter.reportVideoEnd(nativeVideoController, builder, autoPlayFlag);
    }

    /**
     * Unlike the pause and resume variants, this passes the given view straight to the reporter.
     */
    public void reportStartEvent(PlayerView view, VideoEventParams.Builder builder) {
        stateFlags.mark(2);
        VideoEventReporter.reportVideoStatus(view, builder);
    }

    /**
     * Same timing fields as the other reports plus the last progress, sent as the play-end event.
     */
    public void reportCompletion() {
        VideoEventParams.Builder builder = new VideoEventParams.Builder();
        long position = getCurrentPosition();
        builder.setPlayedDuration(adjustPosition(position));
        builder.setCurrentPosition(position);
        builder.setTotalDuration(getDuration());
        builder.setLastProgress(getLastProgress());
        DownloadTask2 videoPlayer = VideoEventReporter.getVideoPlayer(nativeVideoController);
        if (videoPlayer != null) {
            videoPlayer.putExtra(TextDecoder.decode(new byte[]{}, 133), getExtras());
        }
        VideoEventReporter.reportPlayEnd(nativeVideoController, builder);
    }

    /**
     * Runs the task at once when the render view and surface are both ready, or when either ad
     * check passes; otherwise the task waits in pendingTasks. A null task or ad model drops the
     * request.
     */
    public void runWhenReady(Runnable mask) {
        if (mask == null || adModel == null) {
            return;
        }

        if ((nativeVideoController.isRenderReady() && surfaceReady) ||
                CloseButtonPresenter.isCloseable(adModel)
                || AdCheckUtils.checkAd(adModel)) {
            mask.run();
        } else {
            addPendingTask(mask);
        }
    }

    /**
     * Tasks keep the order in which they were added and run in that order when flushed.
     */
    public void addPendingTask(Runnable task) {
        if (pendingTasks == null) {
            pendingTasks = new ArrayList<>();
        }
        pendingTasks.add(task);
    }

    public boolean hasContext() {
        return contextRef != null && contextRef.get() != null;
    }

    public boolean isControllable() {
        return hasContext();
    }

    public boolean isFinished() {
        return isVideoComplete();
    }

    // One loop of the video: from the valid play position to its end
    public long getLoopDuration() {
        // For example, a duration of 30000 and an offset of 2500 give 27500.
        return getDuration() - getValidPlayPosition();
    }

    /**
     * Clears completion and pause so that queued tasks can be flushed again.
     */
    public void resetState() {
        setVideoComplete(false);
        setPaused(false);
    }

    public void notifyError(String message) {
        reportEvent(message);
    }

    /**
     * Same report as notifyPause but with caller-supplied extras and without attaching getExtras
     * to the session.
     */
    public void reportPauseEvent(Map<String, Object> params) {
        VideoEventParams.Builder builder = new VideoEventParams.Builder();
        long position = getCurrentPosition();
        builder.setPlayedDuration(adjustPosition(position));
        builder.setCurrentPosition(position);
        builder.setTotalDuration(getDuration());
        if (params != null) {
            builder.setExtras(params);
        }
        reportPauseEvent(getNativeVideoController(), builder);
    }

    public void setVolume(int reason) {
        AnimationConfig videoPlayer = this.videoPlayer;
        if (videoPlayer != null) {
            videoPlayer.setVolume(reason);
        }
    }

    public boolean isReportEnabled() {
        return true;
    }

    public void setPaused(boolean paused) {
        this.paused = paused;
    }

    /**
     * Uses the same readiness test as runWhenReady. On success it clears the pause and tries to
     * flush queued tasks. On failure it sends an error detail and returns false, leaving the tasks
     * queued.
     */
    public boolean tryStartPlay() {
        if ((nativeVideoController.isRenderReady()
                && surfaceReady) || CloseButtonPresenter.isCloseable(adModel)
                || AdCheckUtils.checkAd(adModel)) {
            setPaused(false);
            tryRunPendingTasks();
            return true;
        } else {
            reportEvent(TextDecoder.decode(new byte[]{}, 7));
            return false;
        }
    }

    public void setProgressListener(ProgressListener progressListener) {
        this.progressListener = progressListener;
    }

    /**
     * Re-attaches the stored surface of the kind the renderer uses, and only when the player
     * currently holds a different one.
     */
    public void refreshSurface() {
        if (videoPlayer == null) {
            return;
        }
        if (isTextureRenderer()) {
            if (surfaceTexture != null && surfaceTexture != videoPlayer.getSurfaceTexture()) {
                videoPlayer.setSurfaceTexture(surfaceTexture);
            }
        } else {
            if (surfaceHolder != null && surfaceHolder != videoPlayer.getSurfaceHolder()) {
                videoPlayer.setSurfaceHolder(surfaceHolder);
            }
        }
    }
}
