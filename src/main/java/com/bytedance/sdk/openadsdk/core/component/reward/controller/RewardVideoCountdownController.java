/*
 * Runs a reward video whose reward depends on a countdown. loadCountdownConfig fills
 * rewardDuration and videoDuration, and those two fields then drive the remaining-reward math, the
 * top bar text chosen in updateRewardTip and the remaining seconds pushed to the layout.
 * createLayout builds a CountdownRewardLayout that shares countdownTimer and topController with
 * this controller, and several methods cast layout to that type without checking, so they rely on
 * that layout having been set. Pause, completion and window-visibility events go to both the timer
 * and the layout, and showPlayableLanding stops playback and the countdown before showing a notice
 * dialog.
 */
package com.bytedance.sdk.openadsdk.core.component.reward.controller;

import app.util3.AppUtils;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.bytedance.sdk.openadsdk.core.component.reward.dialog.NoticeDialogPresenter;
import com.bytedance.sdk.openadsdk.core.component.reward.dialog.RewardCallback;
import com.bytedance.sdk.openadsdk.core.component.reward.dialog.RewardDialogHandler;
import com.bytedance.sdk.openadsdk.core.component.reward.dialog.view.RewardNoticeDialog;
import com.bytedance.sdk.openadsdk.core.component.reward.layout.CountdownRewardLayout;
import com.bytedance.sdk.openadsdk.core.component.reward.layout.RewardLayoutBase;
import com.bytedance.sdk.openadsdk.core.device2.AdCountdownUtils;
import com.bytedance.sdk.openadsdk.core.playable.PlayableManager;
import com.bytedance.sdk.openadsdk.core.report.AdTimingReporter;
import com.bytedance.sdk.openadsdk.core.settings.AdModel;
import com.bytedance.sdk.openadsdk.core.settings.RenderConfig;
import com.bytedance.sdk.openadsdk.core.component.reward.activity.TTBaseVideoActivity;
import com.bytedance.sdk.openadsdk.core.ugeno.UgenoAdUtils;
import com.bytedance.sdk.openadsdk.core.ugeno.model.UgenoMeta;
import com.strings.codec.util.StringDecoder;

import java.util.concurrent.atomic.AtomicInteger;

import org.json.JSONObject;

/**
 * 激励视频-倒计时
 */
public class RewardVideoCountdownController extends BaseRewardTypeController {
    /**
     * Shared with the layout built in createLayout; it is paused on video pause, reports session
     * duration on completion and reports the current count on window changes.
     */
    private AdTimingReporter countdownTimer;

    /* 激励时长 */
    public int rewardDuration = 0;
    /* 视频时长 */
    public int videoDuration = 0;

    /**
     * True only when the playable style is 1 and RenderConfig also treats the ad as playable; both
     * must hold.
     */
    public static boolean isCountdownEnabled(AdModel adModel) {
        if (adModel.getPlayableStyle() == 1 && RenderConfig.isPlayable(adModel)) {
            return true;
        }
        return false;
    }

    @Override
    public boolean isEndCardShown() {
        return false;
    }

    @Override
    public boolean isLandingEnabled() {
        return false;
    }

    @Override
    public boolean isSkippable() {
        return false;
    }

    @Override
    public boolean isCloseBlocked() {
        return false;
    }

    /**
     * The timer is enabled here, before createLayout hands it to the layout.
     */
    public RewardVideoCountdownController(TTBaseVideoActivity activity, AdModel adModel) {
        super(activity, adModel);
        this.countdownTimer = new AdTimingReporter(adModel);
        this.countdownTimer.setEnabled(true);
    }

    @Override
    public void onBackPressed() {
        // For the retain style with its dialog showing, back only hides that dialog and consumes
        // the event; otherwise the base handling runs.
        if (UgenoAdUtils.isRetainStyle(adModel)
                && ((CountdownRewardLayout)layout).isDialogShowing()) {
            ((CountdownRewardLayout)layout).setDialogShowing(false);
            return;
        }

        super.onBackPressed();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onMuteChanged(boolean isMute) {
        super.onMuteChanged(isMute);
        if (UgenoAdUtils.isRetainStyle(adModel)) {
            ((CountdownRewardLayout)layout).setMute(isMute);
        }
    }

    @Override
    public int getRemainingReward() {
        // A skip-enabled playable ad needs no more watching, so 0 is returned whatever the played
        // time.
        if (adSettings.isSkipEnabled()) {
            if (RenderConfig.isPlayable(adModel)) {
                return 0;
            }
        }
        // A reward duration of 0, as before loadCountdownConfig sets it, means nothing is left to
        // watch.
        if (rewardDuration == 0) {
            return 0;
        }
        if (UgenoAdUtils.isCountdownStyle(adModel)
                || UgenoAdUtils.isRetainStyle(adModel)) { // ugeno 倒计时配置来源单独处理
            return Math.max(rewardDuration - getPlayedSeconds(), 0);
        }

        // Other ads take a percentage of rewardDuration, capped at 27: with a duration of 30 and a
        // percent of 50, d is 15, and 10 played seconds leave 5; with a percent of 100 the cap
        // gives 27.
        int playableStyle = adModel.getRewardPercent();
        int d = (int) Math.min(rewardDuration * playableStyle * 1.0f / 100, 27);
        return Math.max(d - getPlayedSeconds(), 0);
    }

    @Override
    public int getRemainingRewardForPlayable(boolean useRewardVideoVFByteSetting) {
        if (adSettings.isSkipEnabled()) {
            if (RenderConfig.isPlayable(adModel)) {
                return 0;
            }
        }
        if (rewardDuration == 0) {
            return 0;
        }
        if (UgenoAdUtils.isCountdownStyle(adModel)
                || UgenoAdUtils.isRetainStyle(adModel)) { // ugeno 倒计时配置来源单独处理
            return Math.max(rewardDuration - getPlayedSeconds(), 0);
        }
        // Unlike getRemainingReward, no percentage is applied here and the duration is only capped
        // at 27, so 40 seconds with 5 played leaves 22.
        int d = Math.min(rewardDuration, 27);
        return Math.max(d - getPlayedSeconds(), 0);
    }

    @Override
    public int getEndCardType() {
        // Delegates to getBottomMargin, so the result is 6 for title-style ads and 7 otherwise.
        return getBottomMargin(adModel);
    }

    @Override
    public void onVideoPause(boolean countdownPopup) {
        super.onVideoPause(countdownPopup);
        // Keeps the shared timer in step with the paused video; a countdown layout is also told of
        // the pause.
        this.countdownTimer.onPause();
        if (layout instanceof CountdownRewardLayout) {
            ((CountdownRewardLayout) layout).onVideoPaused();
        }
    }

    @Override
    public void onVideoComplete() {
        super.onVideoComplete();
        if (layout instanceof CountdownRewardLayout) {
            // Session duration is reported only if the layout's countdown has started, but the
            // layout is told of completion in either case.
            if (((CountdownRewardLayout)layout).hasStarted()) {
                this.countdownTimer.reportSessionDuration();
            }
        }
        this.layout.onPlayComplete();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onWindowVisibilityChanged(boolean isVisible) {
        super.onWindowVisibilityChanged(isVisible);
        if (layout instanceof CountdownRewardLayout) {
            if (((CountdownRewardLayout)layout).hasStarted()) {
                // The current countdown value is reported to the timer before the layout reacts to
                // the window change.
                AtomicInteger countdown = ((CountdownRewardLayout)layout).getCountdown();
                this.countdownTimer.reportCount(countdown.get());
            }
            ((CountdownRewardLayout)layout).onWindowChanged();
        }
    }

    @Override
    public void loadCountdownConfig() {
        super.loadCountdownConfig();
        // Preloads playable content for this ad before the durations are resolved.
        PlayableManager.getInstance().preload(adModel);
        if (UgenoAdUtils.isCountdownStyle(adModel)
                || UgenoAdUtils.isRetainStyle(adModel)) { // ugeno 倒计时配置来源单独处理
            UgenoMeta meta = adModel.getUgenoMeta();
            // Ugeno styles default to 30 seconds, which is kept when there is no meta, no extra
            // config, or no such key in the config.
            rewardDuration = 30;
            if (meta != null) {
                JSONObject jsObj = meta.getExtraConfig();
                if (jsObj != null) {
                    rewardDuration = jsObj.optInt(app.codec.StringDecoder.decode(new byte[]{}, 198), 30);
                }
            }
        } else {
            rewardDuration = AdCountdownUtils.getRewardDuration(adModel);
        }
        // Video duration comes from AdCountdownUtils for every style.
        videoDuration = AdCountdownUtils.getVideoDuration(adModel);
    }

    @Override
    public View createRootView() {
        // An empty full-screen FrameLayout with a fixed id serves as the root container.
        FrameLayout parent = new FrameLayout(activity);
        parent.setId(2114387959);
        parent.setLayoutParams(new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return parent;
    }

    @Override
    public boolean canSkip() {
        // Skipping is refused while any seconds remain; at zero, countdown-style layouts are set
        // to show 0 before skipping is allowed.
        if (getRemainingSeconds() > 0) {
            return false;
        }

        if (UgenoAdUtils.isCountdownStyle(adModel)) {
            ((CountdownRewardLayout)layout).setRemainSeconds(0);
        }

        return true;
    }

    /**
     * Works out played and remaining seconds, picks the top bar state from how those compare with
     * rewardDuration and videoDuration, then updates the timer and layout.
     */
    @Override
    public void updateRewardTip() {
        // 当前已播放的时间
        int currentSeconds = getPlayedSeconds();
        // 计算还需要观看得秒数
        int remain = Math.max(0, rewardDuration - currentSeconds);

        // With skipping enabled the top bar is left as it is, but the timer visibility and layout
        // countdown below are still updated.
        if (!adSettings.isSkipEnabled()) {
            // Once played seconds reach rewardDuration, the top bar goes to its final state and
            // activity.onRewardReached is called on this and each later update.
            if (currentSeconds >= rewardDuration) {
                if (UgenoAdUtils.isTitleStyle(adModel)) {
                    topController.setTopInfo(hasLanding,
                            hasLanding ? StringDecoder.decode(new byte[]{}, 12) : "",
                            null,
                            true,
                            true);
                } else {
                    topController.setTopInfo(false, null, null, true, true);
                }

                activity.onRewardReached();
            } else if (videoDuration >= rewardDuration) {  // 视频时长大于等于有效激励时长
                // Video at least as long as the reward: the top bar shows only the remaining
                // seconds, so a reward of 15 with 9 played shows 6.
                topController.setTopInfo(false, String.valueOf(remain), null, false, false);
            } else {
                // Video shorter than the reward: the title style adds text after the remaining
                // count, and its fourth argument turns true once the video has ended.
                if (UgenoAdUtils.isTitleStyle(adModel)) {
                    topController.setTopInfo(
                            hasLanding,
                            AppUtils.newBuilderWithInt(remain)
                                    .append(StringDecoder.decode(new byte[]{}, 25))
                                    .append(hasLanding ? StringDecoder.decode(new byte[]{}, 227) : "")
                                    .toString(),
                            null,
                            videoDuration <= currentSeconds,
                            true);
                } else if (UgenoAdUtils.isCountdownStyle(adModel)
                        || UgenoAdUtils.isRetainStyle(adModel)) {
                    // Ugeno countdown and retain styles change the top bar only after the video
                    // ends, because the layout shows the count itself.
                    if (currentSeconds >= videoDuration) { // 到达视频结尾
                        topController.setTopInfo(false, null, null, true, true);
                    }
                } else {
                    // Default style: after the video ends, the remaining count is shown with fixed
                    // text; before that, with the video seconds left, so a video of 10, a reward
                    // of 20 and 4 played gives 16 remaining and 6 video seconds.
                    if (currentSeconds >= videoDuration) {
                        topController.setTopInfo(
                                false,
                                String.valueOf(remain),
                                app.codec.StringDecoder.decode(new byte[]{}, 203),
                                false,
                                true);
                    } else {
                        topController.setTopInfo(
                                false,
                                String.valueOf(remain),
                                AppUtils.appendDecodedAndBuild(new byte[]{}, 201,
                                        new StringBuilder().append(videoDuration - currentSeconds)),
                                false,
                                false);
                    }
                }
            }
        }

        // 0 is View.VISIBLE, so the timer is made visible on each update.
        activity.setTimerVisibility(0);
        if (UgenoAdUtils.isCountdownStyle(adModel)) {
            ((CountdownRewardLayout)layout).setRemainSeconds(remain);
        }

        // Once remain reaches zero the layout is notified on every later update, so
        // onCountdownFinished can be called more than once.
        if (remain == 0 && layout instanceof CountdownRewardLayout) {
            ((CountdownRewardLayout)layout).onCountdownFinished();
        }
    }

    /**
     * Ugeno countdown and retain styles hide the ad label. The title style shows the tip and
     * action, with text built from getRemainingSeconds. Other styles hide the action and set bare
     * top info.
     */
    @Override
    public void showRewardTip() {
        layout.setTipVisibility(0);
        topController.setTopVisible(true);

        if (UgenoAdUtils.isRetainStyle(adModel)) {
            topController.setActionVisible(true);
        }

        if (UgenoAdUtils.isCountdownStyle(adModel)
                || UgenoAdUtils.isRetainStyle(adModel)) { // ugeno 的样式单独处理
            topController.setAdLabelVisible(false);
        } else {
            topController.setAdLabelVisible(adModel.isShowAdLabel());
        }

        if (UgenoAdUtils.isTitleStyle(adModel)) {
            topController.setTipVisible(true);
            topController.setActionVisible(true);

            topController.setTopInfo(
                    hasLanding,
                    getRemainingSeconds() + StringDecoder.decode(new byte[]{}, 87)
                            + (hasLanding ?
                            StringDecoder.decode(new byte[]{}, 161) : ""),
                    null,
                    true,
                    true);
        } else {
            topController.setActionVisible(false);
            topController.setTopInfo(false, null, null, true, true);
        }
    }

    @Override
    public RewardLayoutBase createLayout(boolean flag) {
        // Stores the layout in the shared field, which the unchecked casts elsewhere depend on,
        // and gives it the same countdownTimer and topController.
        layout = new CountdownRewardLayout(activity, adModel, flag, countdownTimer, topController);
        return layout;
    }

    @Override
    public RewardDialogHandler.Result2 showPlayableLanding(RewardCallback callback) {
        // 展示试玩落地页逻辑
        activity.pausePlayback();
        // Playback and the countdown are stopped before the notice dialog appears.
        activity.stopCountdown();

        NoticeDialogPresenter presenter = new NoticeDialogPresenter(activity, adModel);
        // setConfig is called twice: first with the settings' dialog config, then with this
        // controller's reward info.
        presenter.setConfig(adSettings.getDialogConfig());
        presenter.setConfig(getRewardInfo());
        RewardDialogHandler.Result2 result = presenter.show(new RewardCallback() {
            @Override
            public void onClose() {
                if (callback != null) {
                    callback.onClose();
                }

                // The caller's onClose runs first; the landing then closes unless a retain-style
                // layout is expanded.
                if (!UgenoAdUtils.isRetainStyle(adModel)
                        || !((CountdownRewardLayout)layout).isExpanded()) {
                    activity.closeLanding();
                }
            }

            @Override
            public void onShow() {
                if (callback != null) {
                    callback.onShow();
                }
            }
        });
        return result;
    }

    /**
     * Returns 6 for title-style ads and 7 otherwise; it also serves as the end card type.
     */
    public static int getBottomMargin(AdModel adModel) {
        if (UgenoAdUtils.isTitleStyle(adModel)) {
            return 6;
        }

        return 7;
    }

    @Override
    public void enterPlayableMode() {
        topController.setVisibility(View.INVISIBLE);
        layout.setPlayableMode(true);

        if (UgenoAdUtils.isCountdownStyle(adModel)
                || UgenoAdUtils.isRetainStyle(adModel)) {
            // Ugeno styles get the unscaled remainder, rewardDuration minus played seconds floored
            // at 0, before the playable is shown and its time reported.
            int remainReward = Math.max(0, rewardDuration - getPlayedSeconds());
            ((CountdownRewardLayout)layout).setRemainSeconds(remainReward);
        }

        activity.showPlayable(true, true);
        reportPlayableTime();
    }
}
