/*
 * Drives the end-card phase of a reward ad. setupPage switches the top bar layout, prepares the
 * end-card helper and reads a total countdown and a threshold from AdCountdownUtils. Each
 * updateCountdown tick then compares the seconds played against these two values to set the top
 * bar text and flags, and tells the activity when time runs out. Ads for which
 * RenderConfig.isTypeThreeWithId holds skip the countdown entirely and report zero remaining time.
 * Ads of type one style two get a joint end-card layout and are registered with PlayableManager
 * while attached. buildRewardTask pauses play and shows a notice dialog.
 */
package com.bytedance.sdk.openadsdk.core.component.reward.controller;

import app.util3.AppUtils;

import android.view.View;

import com.bytedance.sdk.openadsdk.core.component.reward.activity.TTBaseVideoActivity;
import com.bytedance.sdk.openadsdk.core.component.reward.dialog.NoticeDialogPresenter;
import com.bytedance.sdk.openadsdk.core.component.reward.dialog.RewardCallback;
import com.bytedance.sdk.openadsdk.core.component.reward.dialog.RewardDialogHandler;
import com.bytedance.sdk.openadsdk.core.component.reward.endcard.layout.RewardJointEndCardFrameLayout;
import com.bytedance.sdk.openadsdk.core.device2.AdCountdownUtils;
import com.bytedance.sdk.openadsdk.core.playable.PlayableManager;
import com.bytedance.sdk.openadsdk.core.settings.AdModel;
import com.bytedance.sdk.openadsdk.core.settings.RenderConfig;
import com.bytedance.sdk.openadsdk.core.settings.ShowLimitInfo;
import com.bytedance.sdk.openadsdk.res.ResourceHelper;

public class RewardEndCardPage extends BaseRewardPage {
    /**
     * Countdown length in seconds, set in setupPage; while it is 0 both remaining-time methods
     * return 0.
     */
    public int countdownTotal = 0;
    /**
     * Seconds after which the top bar's last flag turns true; before that, the text shows the
     * seconds left until this point.
     */
    public int countdownThreshold = 0;
    public boolean hasEndCard = false;

    public RewardEndCardPage(TTBaseVideoActivity activity, AdModel adInfo) {
        super(activity, adInfo);
    }

    @Override
    public int getRewardType() {
        return getEndCardType(adInfo);
    }

    @Override
    public void updateCountdown() {
        // Type-three ads return here, before refreshTopBar, so their top bar is never updated by
        // the countdown.
        if (RenderConfig.isTypeThreeWithId(adInfo)) return;
        int playedSeconds = getPlayedSeconds();
        int leftCountdown = countdownTotal - playedSeconds;

        // Example with total 30 and threshold 5. At 2 s played the bar shows 28, with text built
        // from 3 and the last flag false. At 10 s it shows 20 with the last flag true. At 30 s the
        // countdown ends and the activity is told. If threshold is at least total, the last flag
        // stays false until the end.
        if (playedSeconds >= countdownTotal) {
            topController.setTopInfo(false, null, null, true, true);
            if (!RenderConfig.isTypeThreeWithId(adInfo)) {
                activity.onEndCardCountdownEnd();
            }
        } else {
            if (countdownThreshold >= countdownTotal) {
                topController.setTopInfo(false, String.valueOf(leftCountdown),
                        null, false, false);
            } else if (playedSeconds >= countdownThreshold) {
                topController.setTopInfo(false, String.valueOf(leftCountdown),
                        com.app.strings.codec.TextDecoder.decode(new byte[]{}, 97)
                        , false, true);
            } else {
                topController.setTopInfo(false, String.valueOf(leftCountdown),
                        AppUtils.appendDecodedAndBuild(new byte[]{}, 9,
                                new StringBuilder().append(countdownThreshold - playedSeconds))

                        ,
                        false,
                        false);
            }
        }

        // Runs after every branch, so the bar is redrawn on each tick.
        activity.refreshTopBar(0);
    }

    @Override
    public boolean isBackEnabled() {
        return true;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Play state is synced after the base resume work so the activity matches the page on
        // return.
        activity.syncPlayState();
    }

    @Override
    public boolean isSkipEnabled() {
        return true;
    }

    @Override
    public boolean isCloseEnabled() {
        return false;
    }

    public static boolean isEndCardAllowed(AdModel adModel) {
        return AdCountdownUtils.isEndCardEnabled(adModel);
    }

    @Override
    public boolean isEndCardEnabled() {
        // The end card is enabled only when both the render style and the special-type check hold.
        return RenderConfig.isTypeOneStyleTwo(adInfo)
                && AdModel.isSpecialType(adInfo);
    }

    @Override
    public View getEndCardView() {
        if (RenderConfig.isTypeOneStyleTwo(adInfo)) {
            // A new joint end-card layout replaces endCardView on every call for this style,
            // before deferring to the base method.
            endCardView = new RewardJointEndCardFrameLayout(activity, adInfo);
        }
        return super.getEndCardView();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        PlayableManager.getInstance().unregister(adInfo);
    }

    @Override
    public void onAttach() {
        super.onAttach();
        PlayableManager.getInstance().register(adInfo);
    }

    @Override
    public boolean canShowEndCard() {
        // The checks run in this order: any remaining count blocks the end card; then the joint
        // style or a nonzero frequency level allow it; otherwise it depends on whether the
        // end-card helper is ready.
        if (getRemainingCount() > 0) {
            return false;
        }
        if (RenderConfig.isTypeOneStyleTwo(adInfo)) {
            return true;
        }
        if (ShowLimitInfo.getFrequencyLevel(adInfo) != 0) {
            return true;
        }
        return endCardHelper.isReady();
    }

    public void refreshRewardState() {
        // End-card styles 0, 1 and 3 each set sound and dislike differently; style 3 also marks
        // the top info finished. Any other style leaves the top bar unchanged.
        int endCardType = adInfo.getEndCardStyle();
        if (endCardType == 0) {
            layout.setTopBarVisibility(View.VISIBLE);
            this.topController.setShowSound(true);
            topController.setShowDislike(this.adInfo.isShowDislike());
        } else if (endCardType == 1) {
            layout.setTopBarVisibility(View.VISIBLE);
            topController.setShowDislike(this.adInfo.isShowDislike());
            if (RenderConfig.isTypeOneStyleTwo(adInfo)) {
                topController.setShowSound(AdModel.isSpecialType(adInfo));
            } else {
                topController.setShowSound(com.bytedance.sdk.openadsdk.playback.SoundConfig.isSoundEnabled(adInfo));
            }
        } else if (endCardType == 3) {
            this.topController.setShowSound(false);
            topController.setShowDislike(false);
            topController.setTopInfo(false, null, null, true, true);
        }
    }

    @Override
    public void setupPage() {
        topController.switchLayout(4);
        endCardHelper.prepare();
        activity.onEndCardStart();
        if (RenderConfig.isTypeThreeWithId(adInfo)) {
            topController.setShowDislike(true);
        }
        // The countdown values are read here, after the helper is prepared and the activity is
        // notified, so updateCountdown and the remaining-time methods work from them afterwards.
        countdownTotal = AdCountdownUtils.getTotalSeconds(adInfo);
        countdownThreshold = AdCountdownUtils.getThresholdSeconds(adInfo);

        prepareState();
        if (RenderConfig.isTypeOneStyleTwo(adInfo)) {
            activity.onJointEndCardStart();
        }
    }

    @Override
    public boolean isEndCardVisible() {
        return RenderConfig.isTypeOneStyleTwo(adInfo);
    }

    @Override
    public void setPageVisible(boolean visibility) {
        super.setPageVisible(visibility);
    }

    @Override
    public void setPageFocus(boolean focus) {
        super.setPageFocus(focus);
    }

    @Override
    public int getRemainingSeconds() {
        // Example: total 30 at 50% gives 15; after 4 s played the result is 11. Total 60 at 100%
        // is capped at 27. The result never goes below 0.
        if (RenderConfig.isTypeThreeWithId(adInfo)) return 0;
        if (countdownTotal == 0) {
            return 0;
        }

        int percent = this.adInfo.getPlayPercent();

        return Math.max(0,
                (int) Math.min(countdownTotal * percent / 100f, 27f) - getPlayedSeconds()
        );
    }

    @Override
    public int getRemainingTime(boolean checkCompletion) {
        if (RenderConfig.isTypeThreeWithId(adInfo)) return 0;
        if (countdownTotal == 0) {
            return 0;
        }
        return Math.max(0,
                (int) Math.min(countdownTotal, 27f) - getPlayedSeconds()
        );
    }

    @Override
    public View createContentView() {
        return ResourceHelper.inflateEndCard(this.activity);
    }

    @Override
    public void onPageRelease() {
        // On release the top bar comes back and the bottom bar is hidden. Ads with a valid render
        // config get the style-based setup; other ads get sound on and dislike as the ad
        // specifies.
        this.topController.setVisible(true);
        layout.setBottomBarVisibility(View.GONE);
        if (RenderConfig.isValid(adInfo)) {
            refreshRewardState();
        } else {
            topController.setShowSound(true);
            topController.setShowDislike(this.adInfo.isShowDislike());
        }
    }

    /**
     * Returns 6 for ads with a valid render config and 0 for all others; getRewardType reports
     * this value.
     */
    public static int getEndCardType(AdModel adModel) {
        if (RenderConfig.isValid(adModel)) {
            return 6;
        }
        return 0;
    }

    @Override
    public RewardDialogHandler.Result2 buildRewardTask(RewardCallback callback) {
        // If a dialog is already showing, a failed result is returned without pausing play, so
        // repeated requests do not stack dialogs.
        if (dialogState.isShowing()) {
            return new RewardDialogHandler.Result2(false, 0, "");
        }
        activity.pauseForDialog();
        activity.syncPlayState();

        NoticeDialogPresenter noticeDialog = new NoticeDialogPresenter(activity, adInfo);
        // The dialog can be dismissed only when the end-card helper is ready.
        noticeDialog.setDismissable(endCardHelper.isReady());
        noticeDialog.setMessage(getDialogMessage());
        RewardDialogHandler.Result2 showResult = noticeDialog.show(new RewardCallback() {
            @Override
            public void onDismiss() {
                if (callback != null) {
                    callback.onDismiss();
                }
            }

            @Override
            public void onConfirm() {
                if (callback != null) {
                    callback.onConfirm();
                }

                // The caller's confirm runs first, then the activity is told; callback may be
                // null, in which case only the activity is notified.
                activity.onDialogConfirmed();
            }
        });
        return showResult;
    }
}
