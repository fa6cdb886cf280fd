/*
 * Runs a reward video that can move to a landing page: skipping is allowed, closing is blocked and
 * the video reports as finished. updateRewardTip shows a completed state once played time passes
 * the video duration or the landing is prepared. Before that it shows a countdown whose skip and
 * interaction controls unlock after skipConfig's seconds, or when the activity reports skip
 * unlocked. The countdown value is also written to RewardState.rewardCountdown.
 */
package com.bytedance.sdk.openadsdk.core.component.reward.controller;

import app.util3.AppUtils;

import android.view.View;

import com.bytedance.sdk.openadsdk.core.settings.AdConfig;
import com.bytedance.sdk.openadsdk.core.settings.AdModel;
import com.bytedance.sdk.openadsdk.core.settings.AdRenderConfig;
import com.bytedance.sdk.openadsdk.core.component.reward.activity.TTBaseVideoActivity;
import com.bytedance.sdk.openadsdk.core.state.RewardState;
import com.strings.codec.util.StringDecoder;

public class RewardVideoLandingController extends BaseRewardTypeController {

    /**
     * Returns true without looking at the model.
     */
    public static boolean isLandingAllowed(AdModel adModel) {
        return true;
    }

    /**
     * Returns 1 without looking at the model; getEndCardType uses it.
     */
    public static int getLandingType(AdModel adModel) {
        return 1;
    }

    public RewardVideoLandingController(TTBaseVideoActivity activity, AdModel adModel) {
        super(activity, adModel);
    }

    @Override
    public int getEndCardType() {
        return getLandingType(adModel);
    }

    @Override
    public boolean isLandingAvailable() {
        // Landing is available only when hasLanding is set, and not for render type 2 paired with
        // material type 3 or 7.
        if (!hasLanding) {
            return false;
        }

        if (AdRenderConfig.getRenderType(adModel) == 2
                && AdRenderConfig.getMaterialType(adModel) == 3) {
            return false;
        }
        if (AdRenderConfig.getRenderType(adModel) == 2
                && AdRenderConfig.getMaterialType(adModel) == 7) {
            return false;
        }

        return true;
    }

    @Override
    public boolean isVideoFinished() {
        return true;
    }

    @Override
    public boolean isLandingEnabled() {
        return isSkippable();
    }

    @Override
    public boolean isSkippable() {
        return true;
    }

    @Override
    public boolean isCloseBlocked() {
        return true;
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // afterBackPressed runs after the base back handling.
        afterBackPressed();
    }

    @Override
    public void updateRewardTip() {
        // Does nothing until AdConfig reports the interstitial ready.
        if (!AdConfig.isInterstitialReady(adModel)) {
            return;
        }

        // In debug mode the retry flag is on and the interaction text is dropped; outside debug
        // mode it is the reverse.
        boolean useInteractionArea = !AdConfig.isDebugMode();
        boolean displayRetry = AdConfig.isDebugMode();

        activity.setTimerVisibility(View.VISIBLE);

        // Completed branch: the shared countdown is reset to 0 and the activity is told the
        // countdown is complete.
        if (getPlayedSeconds() > getVideoDuration() || landingPrepared) {
            RewardState.rewardCountdown = 0;
            topController.setTopInfo(
                    hasLanding,
                    hasLanding ? StringDecoder.decode(new byte[]{}, 112) : "",
                    useInteractionArea ? app.codec.StringDecoder.decode(new byte[]{}, 185) : "",
                    displayRetry,
                    true);
            activity.onCountdownComplete();
        } else {
            boolean allowSkip = false;
            // count, from the true call, feeds RewardState and the bottom tip, while total, from
            // the false call, is shown in the top bar.
            int count = getCountdownSeconds(true);

            int total = getCountdownSeconds(false);
            RewardState.rewardCountdown = count;

            // Skip unlocks once played seconds exceed skipConfig's threshold, or when the activity
            // allows it; a threshold of 5 needs 6 played seconds.
            if (getPlayedSeconds() > skipConfig.getSkipSeconds() || activity.isSkipUnlocked()) {
                allowSkip = true;
            }

            // Both flags are also gated by allowSkip, so neither the retry flag nor the
            // interaction text shows before skip unlocks.
            displayRetry = displayRetry && allowSkip;
            useInteractionArea = useInteractionArea && allowSkip;
            topController.setTopInfo(
                    hasLanding,
                    AppUtils.newBuilderWithInt(total)
                            .append(StringDecoder.decode(new byte[]{}, 159))
                            .append(hasLanding ? StringDecoder.decode(new byte[]{}, 155) : "")
                            .toString(),
                    useInteractionArea ? app.codec.StringDecoder.decode(new byte[]{}, 114) : "",
                    displayRetry,
                    allowSkip);
            updateBottomTip(count);
        }
    }

    @Override
    public void onPrepareLanding() {
        super.onPrepareLanding();
        // After the base preparation, shows the ad label as the model says, plus the action,
        // interaction area, tip and bottom bar.
        topController.setAdLabelVisible(adModel.isShowAdLabel());
        topController.setActionVisible(true);
        layout.setInteractionVisibility(View.VISIBLE);
        layout.setTipVisibility(View.VISIBLE);
        activity.showBottomBar();
    }

    @Override
    public void showRewardTip() {
        topController.setAdLabelVisible(adModel.isShowAdLabel());
        // With the end card shown, the tip, interaction area and top bar are hidden; otherwise the
        // tip, interaction area, action and bottom bar are shown.
        if (isEndCardShown()) {
            layout.setTipVisibility(View.GONE);
            layout.setInteractionVisibility(View.GONE);
            topController.setTopVisible(false);
        } else {
            layout.setTipVisibility(View.VISIBLE);
            layout.setInteractionVisibility(View.VISIBLE);
            topController.setActionVisible(true);
            activity.showBottomBar();
        }
    }
}
