/*
 * Runs a reward page that tracks playback against configured limits. It shows a countdown on the
 * end-card layout and, for non-live ads, pauses the video once to show a playable dialog when
 * playback passes the limit. On each progress tick the played time goes to the trackers of up to
 * three click handlers before any dialog or live-completion check runs. Results for request code 1
 * and hiding the page send completion state or remaining time to the end-card bridge. The
 * playableShowing flag is raised while the dialog is up and is exposed through isShowingPlayable.
 */
package com.bytedance.sdk.openadsdk.core.component.reward.controller;

import app.codec.StringDecoder;

import android.app.Dialog;
import android.content.Intent;
import android.content.res.Configuration;
import android.text.TextUtils;
import android.view.View;

import com.bytedance.sdk.component.utils.LogUtils2;
import com.bytedance.sdk.openadsdk.core.AdLoader;
import com.bytedance.sdk.openadsdk.core.AdResponse;
import com.bytedance.sdk.openadsdk.core.AdStatsRecorder;
import com.bytedance.sdk.openadsdk.core.SdkContext;
import com.bytedance.sdk.openadsdk.core.component.reward.activity.TTBaseVideoActivity;
import com.bytedance.sdk.openadsdk.core.component.reward.layout.BaseRewardLayout;
import com.bytedance.sdk.openadsdk.core.component.reward.layout.EndCardLayout;
import com.bytedance.sdk.openadsdk.core.component.reward.view.PlayableDialog;
import com.bytedance.sdk.openadsdk.core.live.LiveManager;
import com.bytedance.sdk.openadsdk.core.settings.AdCredentials;
import com.bytedance.sdk.openadsdk.core.settings.AdEventParams;
import com.bytedance.sdk.openadsdk.core.settings.AdModel;
import com.bytedance.sdk.openadsdk.core.settings.AdRenderConfig;
import com.bytedance.sdk.openadsdk.core.model.PlayableInfo;
import com.bytedance.sdk.openadsdk.core.settings.VideoPlayConfig;
import com.bytedance.sdk.openadsdk.core.video.metrics.LiveMetricsHelper;
import com.bytedance.sdk.openadsdk.core.visibility.AdClickHandler;
import com.bytedance.sdk.openadsdk.core.visibility.AnimationConfig;
import com.bytedance.sdk.openadsdk.core.visibility.event.ExposureEventHandler;
import com.bytedance.sdk.openadsdk.core.visibility.event.VideoEventTracker;
import com.bytedance.sdk.openadsdk.core.visibility.tracker.render.VideoRenderTracker;
import com.bytedance.sdk.openadsdk.res.ResourceHelper;
import com.support.text.codec.TextDecoder;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 激励视频页控制器，处理可玩弹窗与直播相关逻辑
 */
public class RewardPlayableController extends BaseRewardPage {

    /**
     * Once true, checkPlayableCompletion returns at once. It is set when the render tracker
     * reports completion or when a live ad's playback reaches the limit, so the finish click fires
     * at most once.
     */
    public boolean rewardChecked = false;
    /**
     * Set just before the dialog is built and cleared in the dialog's cancel callback.
     */
    public final AtomicBoolean playableShowing = new AtomicBoolean(false);

    /**
     * Its presence is the guard in onProgressUpdate, so each controller builds the dialog at most
     * once.
     */
    private PlayableDialog playableDialog;
    /**
     * Set when an activity result carries a jump time of zero or less. It then blocks later result
     * handling and makes isRewardBlocked return true.
     */
    private boolean rewardGranted;

    public RewardPlayableController(TTBaseVideoActivity activity, AdModel adInfo) {
        super(activity, adInfo);
    }

    @Override
    public int getRewardType() {
        // Always 2, because getPlayableMode ignores its argument.
        return getPlayableMode(adInfo);
    }

    @Override
    public boolean isSkipEnabled() {
        // isBackEnabled always returns true here, so skipping depends only on the render config
        // version being 1.
        return isBackEnabled() && AdRenderConfig.getVersion(adInfo) == 1;
    }

    @Override
    public boolean isBackEnabled() {
        return true;
    }

    @Override
    public boolean isEndCardEnabled() {
        return true;
    }

    @Override
    public boolean isCountdownEnabled() {
        return true;
    }

    /**
     * Returns an empty object when credentials or their payload are missing. A malformed payload
     * throws while parsing, before any put, so the error is logged and the object comes back
     * empty.
     */
    private JSONObject buildReportJson() {
        JSONObject data = new JSONObject();
        AdCredentials credentials = adInfo.getCredentials();
        if (credentials == null) {
            return data;
        }
        String tag = credentials.getJsonPayload();
        if (TextUtils.isEmpty(tag)) {
            return data;
        }
        try {
            JSONObject jsonObject = new JSONObject(tag);
            String adStr = jsonObject.optString(TextDecoder.decode(new byte[]{}, 66));
            data.put(TextDecoder.decode(new byte[]{}, 175), credentials.getAppId());
            data.put(StringDecoder.decode(new byte[]{}, 159), adStr);
            data.put(TextDecoder.decode(new byte[]{}, 101), StringDecoder.decode(new byte[]{}, 152));
        } catch (JSONException e) {
            LogUtils2.logError(e);
        }
        return data;
    }

    /**
     * Wraps the completion flag in a JSON object. The event is silently dropped when no bridge
     * exists; unlike sendRewardTime, it does not check that the bridge is ready.
     */
    private void sendPlayableState(boolean complete) {
        try {
            JSONObject result = new JSONObject();
            result.put(StringDecoder.decode(new byte[]{}, 117), complete);
            if (endCardBridge != null) {
                endCardBridge.sendEvent(TextDecoder.decode(new byte[]{}, 51), result);
            }
        } catch (JSONException e) {
            LogUtils2.logError(e);
        }
    }

    /**
     * Adds a flag to the primary handler's event tracker and then fires a click with no view and
     * empty event params. It does nothing without a primary handler.
     */
    private void notifyPlayableFinish() {
        AdClickHandler handler = primaryHandler;
        if (handler == null) {
            return;
        }
        Map<String, Object> params = new HashMap<String, Object>();
        params.put(StringDecoder.decode(new byte[]{}, 13), true);
        handler.getTracker(VideoEventTracker.class).addParams(params);
        handler.handleClick(null, new AdEventParams());
    }

    /**
     * Used for live ads. An already completed render state takes priority and hides the countdown.
     * Only kind 3 counts down toward the limit: with a 15 s limit and a position of 9,400 ms,
     * 5,600 ms remain and 5 is shown, because integer division truncates.
     */
    private void checkPlayableCompletion() {
        if (rewardChecked) {
            return;
        }
        AdClickHandler handler = primaryHandler;
        if (handler == null) {
            return;
        }
        if (handler.getTracker(VideoRenderTracker.class).getState().isCompleted()) {
            rewardChecked = true;
            updateCountdownView(View.GONE, 0);
            return;
        }
        if (!VideoPlayConfig.isEnabled(adInfo)) {
            return;
        }
        int playableMode = VideoPlayConfig.getKind(adInfo);
        // Render type 2 shows the countdown with -1 before the kind check, so it applies to every
        // enabled kind.
        if (adInfo.getRenderType() == 2) {
            updateCountdownView(View.VISIBLE, -1);
        }
        if (playableMode != 3) {
            return;
        }
        // The limit is multiplied as a long so it can be compared with the millisecond playback
        // position without int overflow.
        long limitMs = VideoPlayConfig.getLimit(adInfo) * 1000L;
        if (videoController.getPlaybackPosition() < limitMs) {
            updateCountdownView(View.VISIBLE, (int) ((limitMs - videoController.getPlaybackPosition()) / 1000L));
        } else {
            updateCountdownView(View.GONE, 0);
            notifyPlayableFinish();
            rewardChecked = true;
        }
    }

    /**
     * Runs when credentials exist or the ad is live. For a live ad without credentials, only the
     * handler trackers receive the played time.
     */
    public void updateRewardTime() {
        if (!VideoPlayConfig.isEnabled(adInfo)) {
            return;
        }
        AdCredentials credentials = adInfo.getCredentials();
        if (credentials == null && !LiveManager.getInstance().isLive(adInfo)) {
            return;
        }
        int elapsed = getPlayedTime();
        if (credentials != null) {
            credentials.setElapsed(elapsed);
        }
        sendProgress(elapsed);
    }

    /**
     * Each of the three handlers may be null and is skipped on its own.
     */
    private void sendProgress(int elapsed) {
        if (primaryHandler != null) {
            primaryHandler.getTracker(VideoRenderTracker.class).setProgress(elapsed);
        }
        if (secondaryHandler != null) {
            secondaryHandler.getTracker(VideoRenderTracker.class).setProgress(elapsed);
        }
        if (tertiaryHandler != null) {
            tertiaryHandler.getTracker(VideoRenderTracker.class).setProgress(elapsed);
        }
    }

    /**
     * Only EndCardLayout has countdown text, so calls made before createLayout, or with another
     * layout type, are ignored.
     */
    private void updateCountdownView(int visible, int seconds) {
        if (layout == null) {
            return;
        }
        if (!(layout instanceof EndCardLayout)) {
            return;
        }
        ((EndCardLayout) layout).updateCountdownText(visible, seconds);
    }

    private void sendRewardTime(long elapsed) {
        try {
            JSONObject result = new JSONObject();
            result.put(StringDecoder.decode(new byte[]{}, 64), elapsed);
            if (endCardBridge != null && endCardBridge.isReady()) {
                endCardBridge.sendEvent(TextDecoder.decode(new byte[]{}, 118), result);
            }
        } catch (JSONException e) {
            LogUtils2.logError(e);
        }
    }

    @Override
    public BaseRewardLayout createLayout(boolean landscape) {
        // Stored in the inherited field so the visibility calls in onPlayComplete and onPageShow
        // act on this layout.
        layout = new EndCardLayout(activity, adInfo, landscape);
        return (BaseRewardLayout) layout;
    }

    /**
     * Click handler owned by the dialog. It stays null until the dialog is built, which is why
     * onConfirm checks it.
     */
    private AnimationConfig playableAd;

    /**
     * The reward time is refreshed on every tick before any gate. After that, a ready bridge ends
     * processing and a live ad goes to the completion check. Otherwise the dialog appears once:
     * config enabled, no existing dialog, recorder flag false, kind not 1, and position at or past
     * the limit. With a 30 s limit it appears on the first tick at 30,000 ms or more.
     */
    @Override
    public void onProgressUpdate() {
        super.onProgressUpdate();
        updateRewardTime();
        if (endCardBridge.isReady()) {
            return;
        }
        if (LiveManager.getInstance().isLive(adInfo)) {
            checkPlayableCompletion();
            return;
        }
        if (!VideoPlayConfig.isEnabled(adInfo)) {
            return;
        }
        if (playableDialog != null) {
            return;
        }
        if (AdStatsRecorder.getInstance().getBoolean(StringDecoder.decode(new byte[]{}, 137), false)) {
            return;
        }
        if (VideoPlayConfig.getKind(adInfo) == 1) {
            return;
        }
        if (videoController.getPlaybackPosition() < VideoPlayConfig.getLimit(adInfo) * 1000L) {
            return;
        }
        // 达到时长后暂停视频并弹出可玩弹窗
        playableShowing.set(true);
        // Pauses only a player that is ready.
        if (videoController != null && videoController.isPlayerReady()) {
            activity.pauseVideo();
        }
        // Cancel dismisses the dialog, resumes playback and clears the showing flag. Confirm tags
        // the tracker and clicks playableAd, whose overridden handleClick closes the dialog.
        playableDialog = new PlayableDialog(activity, adInfo, new PlayableDialog.Listener() {

            @Override
            public void onCancel(Dialog dialog) {
                getPlayableDialog(RewardPlayableController.this).dismiss();
                activity.resumeVideo();
                playableShowing.set(false);
            }

            @Override
            public void onConfirm(Dialog dialog) {
                if (getPlayableAd(RewardPlayableController.this) != null) {
                    Map<String, Object> extra = new HashMap<String, Object>();
                    extra.put(TextDecoder.decode(new byte[]{}, 40), true);
                    getPlayableAd(RewardPlayableController.this).getTracker(VideoEventTracker.class).addParams(extra);
                    getPlayableAd(RewardPlayableController.this).handleClick(null, new AdEventParams());
                }
            }
        });
        // The override runs the base click handling first and then dismisses the dialog, so a
        // confirmed click also closes it.
        playableAd = new AnimationConfig(activity, adInfo, container, 7) {
            @Override
            public void handleClick(View v, AdEventParams params) {
                super.handleClick(v, params);
                getPlayableDialog(RewardPlayableController.this).dismiss();
            }
        };
        // Registers the dialog ad's exposure handler with the activity.
        ExposureEventHandler eventHandler = playableAd.getTracker(ExposureEventHandler.class);
        activity.addExposureHandler(eventHandler);
        playableDialog.setPlayableAd(playableAd);
        // Avoids showing a window for an activity that is already going away.
        if (!activity.isFinishing()) {
            playableDialog.show();
        }
    }

    @Override
    public View createContentView() {
        return orientation == Configuration.ORIENTATION_LANDSCAPE ? ResourceHelper.getLandscapeLayout(activity) : ResourceHelper.getPortraitLayout(activity);
    }

    /**
     * With close enabled, every bar and control is hidden. Otherwise it restores the same visible
     * state as onPageShow.
     */
    @Override
    public void onPlayComplete() {
        if (isCloseEnabled()) {
            topController.setShowDislike(false);
            topController.setShowSound(false);
            layout.setTopVisibility(View.GONE);
            layout.setMiddleVisibility(View.GONE);
            layout.setBottomVisibility(View.GONE);
            return;
        }
        topController.setShowDislike(adInfo.isDislikeShown());
        topController.setShowSound(true);
        layout.setTopVisibility(View.VISIBLE);
        layout.setMiddleVisibility(View.VISIBLE);
        layout.setBottomVisibility(View.VISIBLE);
    }

    /**
     * Acts only outside simple mode, for request code 1, with extras present, and before a reward
     * is granted. Remaining time is played time minus jump time: with 20 and 5 the remaining time
     * is 15 and 15 is sent. With a jump time of 0 the remaining time is 20, completion is sent,
     * progress is reset to 0 and the reward is marked granted.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (VideoPlayConfig.isSimpleMode(adInfo)) {
            return;
        }
        if (requestCode != 1) {
            return;
        }
        if (data == null || data.getExtras() == null) {
            return;
        }
        if (rewardGranted) {
            return;
        }
        long jumpTime = data.getExtras().getLong(TextDecoder.decode(new byte[]{}, 148));
        int currentTime = getPlayedTime();
        int duration = (int) (currentTime - jumpTime);
        activity.setRemainingSeconds(duration, false);
        if (jumpTime <= 0) {
            sendPlayableState(true);
            sendProgress(0);
            rewardGranted = true;
        } else {
            sendRewardTime(duration);
        }
    }

    @Override
    public void onPageShow() {
        super.onPageShow();
        topController.setShowDislike(adInfo.isDislikeShown());
        topController.setShowSound(true);
        layout.setTopVisibility(View.VISIBLE);
        layout.setMiddleVisibility(View.VISIBLE);
        layout.setBottomVisibility(View.VISIBLE);
    }

    /**
     * True after a grant, false for live ads, and otherwise true unless the ad is in simple mode.
     */
    @Override
    public boolean isRewardBlocked() {
        if (rewardGranted) {
            return true;
        }
        if (LiveManager.getInstance().isLive(adInfo)) {
            return false;
        }
        return !VideoPlayConfig.isSimpleMode(adInfo);
    }

    /**
     * Acts only when the page is hidden, the recorder flag is set and the ad is not in simple
     * mode. Success with playable info forwards its readiness and sets the volume to 0 when ready.
     * An error sends false. Success without playable info sends nothing.
     */
    @Override
    public void setPageVisible(boolean isShow) {
        super.setPageVisible(isShow);
        if (!AdStatsRecorder.getInstance().getBoolean(StringDecoder.decode(new byte[]{}, 241), false)) {
            return;
        }
        if (VideoPlayConfig.isSimpleMode(adInfo)) {
            return;
        }
        if (isShow) {
            return;
        }
        JSONObject req = buildReportJson();
        SdkContext.getInstance().requestAd(req, new AdLoader.Callback<AdResponse.Data>() {
            @Override
            public void onSuccess(AdResponse.Data data) {
                PlayableInfo playable = data.playable;
                if (playable == null) {
                    return;
                }
                boolean complete = playable.isPlayableReady();
                sendPlayableState(RewardPlayableController.this, complete);
                if (complete) {
                    activity.setVolumeLevel(0);
                }
            }

            @Override
            public void onError(int code, String msg) {
                sendPlayableState(RewardPlayableController.this, false);
            }
        });
    }

    @Override
    public boolean isShowingPlayable() {
        return playableShowing.get();
    }

    public static boolean isLiveEnabled(AdModel adInfo) {
        return LiveMetricsHelper.isLiveEnabled(adInfo);
    }

    /**
     * The static accessors below let the anonymous callbacks reach private state.
     */
    public static PlayableDialog getPlayableDialog(RewardPlayableController context) {
        return context.playableDialog;
    }

    public static void sendPlayableState(RewardPlayableController context, boolean complete) {
        context.sendPlayableState(complete);
    }

    public static AnimationConfig getPlayableAd(RewardPlayableController context) {
        return context.playableAd;
    }

    /**
     * Ignores its argument and always returns 2.
     */
    public static int getPlayableMode(AdModel adInfo) {
        return 2;
    }
}
