/*
 * Controls the video-with-progress page of a reward ad. createLayout installs a
 * RewardLayoutProgress, and createContentView picks an inflater from the page type and the ad's
 * layout style. Each updateCountdown tick (after the base tick) does nothing more until
 * AdConfig.isInterstitialReady holds. From then on it compares the seconds played with the total,
 * writes the remaining seconds to the shared static CountdownState.remainingSeconds, updates the
 * top bar and, for page style 7, the video helper's progress. onPageRelease hides both bars and
 * restores sound and dislike settings from the ad.
 */
package com.bytedance.sdk.openadsdk.core.component.reward.controller;

import app.codec.StringDecoder;
import app.util3.AppUtils;

import android.view.View;

import com.bytedance.sdk.openadsdk.core.component.reward.activity.TTBaseVideoActivity;
import com.bytedance.sdk.openadsdk.core.component.reward.layout.RewardLayoutBase;
import com.bytedance.sdk.openadsdk.core.component.reward.layout.RewardLayoutProgress;
import com.bytedance.sdk.openadsdk.core.settings.AdConfig;
import com.bytedance.sdk.openadsdk.core.settings.AdModel;
import com.bytedance.sdk.openadsdk.core.status.CountdownState;
import com.bytedance.sdk.openadsdk.res.ResourceHelper;

public class RewardProgressPage extends BaseRewardPage {

    public RewardProgressPage(TTBaseVideoActivity activity, AdModel adInfo) {
        super(activity, adInfo);
    }

    /**
     * Null ads and special-type ads are rejected.
     */
    public static boolean isValidAd(AdModel adModel) {
        if (adModel == null) {
            return false;
        }
        return !AdModel.isSpecialType(adModel);
    }


    @Override
    public int getRewardType() {
        return getTypeCode(adInfo);
    }

    @Override
    public boolean isProgressVisible() {
        return true;
    }

    @Override
    public boolean isEndCardVisible() {
        return true;
    }

    @Override
    public boolean isSkipEnabled() {
        return true;
    }

    @Override
    public boolean isBackEnabled() {
        return true;
    }

    @Override
    public void updateCountdown() {
        super.updateCountdown();
        if (!AdConfig.isInterstitialReady(adInfo)) {
            return;
        }

        activity.refreshTopBar(0);

        int playedSeconds = getPlayedSeconds();
        int totalSeconds = getTotalSeconds();

        boolean allowSkip;
        int duration, shownSeconds;
        // Countdown ends once played exceeds total or the page is closed. Remaining is set to 0,
        // the text appears only when sound is on, both flags become true, and the activity is
        // notified.
        if (playedSeconds > totalSeconds || closed) {
            CountdownState.remainingSeconds = 0;
            topController.setTopInfo(this.soundEnabled,
                    this.soundEnabled ? StringDecoder.decode(new byte[]{}, 195)
                            : "",
                    null,
                    true, true);
            activity.onRewardCountdownEnd();
            if (videoHelper != null && getPageStyle() == 7) {
                videoHelper.updateProgress(StringDecoder.decode(new byte[]{}, 16),
                        playedSeconds, 0, false);
            }
        } else {
            // The value from getCountdownSeconds(true) is stored and passed to setCountdown, while
            // the value from getCountdownSeconds(false) is what the bar and progress show.
            duration = getCountdownSeconds(true);
            shownSeconds = getCountdownSeconds(false);
            CountdownState.remainingSeconds = duration;
            // Skipping is allowed once played seconds pass the configured skip delay, or whenever
            // the activity already allows it.
            allowSkip = playedSeconds > skipConfig.getSkipAfterSeconds() || activity.isSkipAllowed();
            topController.setTopInfo(this.soundEnabled,
                    AppUtils.newBuilderWithInt(shownSeconds)
                            .append(StringDecoder.decode(new byte[]{}, 43))
                            .append(this.soundEnabled ? com.app.strings.codec.TextDecoder.decode(new byte[]{}, 92) : "")
                            .toString(),
                    null,
                    allowSkip, allowSkip);
            setCountdown(duration);
            if (videoHelper != null && getPageStyle() == 7) {
                videoHelper.updateProgress(String.valueOf(shownSeconds),
                        playedSeconds, 0, false);
            }
        }
    }


    @Override
    public View createContentView() {
        View inflate;
        // Page type 2 uses its own set of inflaters; in both sets, layout style 3 and 33 have
        // dedicated layouts and any other style uses the default.
        if (pageType == 2) {
            int qg = this.adInfo.getLayoutStyle();
            if (qg == 3) {
                inflate = ResourceHelper.inflateType2Style3(this.activity);
            } else if (qg == 33) {
                inflate = ResourceHelper.inflateType2Style33(this.activity);
            } else {
                inflate = ResourceHelper.inflateType2Default(this.activity);
            }
            return inflate;
        }
        int qg2 = this.adInfo.getLayoutStyle();
        if (qg2 == 3) {
            inflate = ResourceHelper.inflateStyle3(this.activity);
        } else if (qg2 == 33) {
            inflate = ResourceHelper.inflateStyle33(this.activity);
        } else {
            inflate = ResourceHelper.inflateDefault(this.activity);
        }
        return inflate;

    }

    @Override
    public RewardLayoutBase createLayout(boolean videoPlay) {
        layout = new RewardLayoutProgress(activity, adInfo, videoPlay);
        return layout;
    }

    @Override
    public void onPageRelease() {
        layout.setTopBarVisibility(View.GONE);
        layout.setBottomBarVisibility(View.GONE);
        this.topController.setShowSound(com.bytedance.sdk.openadsdk.playback.SoundConfig.isSoundEnabled(adInfo));
        this.topController.setShowDislike(this.adInfo.isShowDislike());
    }

    @Override
    public boolean isEndCardEnabled() {
        // While the video is prepared, the end card is enabled only after playback completes;
        // otherwise it is always enabled.
        return videoHelper.isPrepared() ? videoHelper.isCompleted() : true;
    }

    /**
     * Ignores its argument and always returns 3.
     */
    public static int getTypeCode(AdModel adModel) {
        return 3;
    }
}
