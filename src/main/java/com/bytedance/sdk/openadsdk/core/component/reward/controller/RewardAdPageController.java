/*
 * Runs a reward page that shows a loading layout and closes its host activity instead of playing a
 * normal reward flow. setupPage puts the activity in immersive live mode, hides the top bar,
 * disables the video controller and reports a full-ad event. The page ends through one of two
 * paths. One is onActivityResult, which may schedule a delayed close. The other is onPlayStatus
 * with status 0. Both delayed and status-driven closes go through finishOnce, which relies on the
 * shared finished flag. The static sendRewardParams works separately: it builds a timeout argument
 * map and hands it to LiveManager.
 */
package com.bytedance.sdk.openadsdk.core.component.reward.controller;

import app.codec.StringDecoder;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.bytedance.sdk.component.utils.LogUtils2;
import com.bytedance.sdk.openadsdk.core.AdSdkManager;
import com.bytedance.sdk.openadsdk.core.SdkContext;
import com.bytedance.sdk.openadsdk.core.component.reward.activity.TTBaseVideoActivity;
import com.bytedance.sdk.openadsdk.core.component.reward.layout.RewardLayoutBase;
import com.bytedance.sdk.openadsdk.core.component.reward.layout.RewardLoadingLayout;
import com.bytedance.sdk.openadsdk.core.device2.ScreenUtils2;
import com.bytedance.sdk.openadsdk.core.live.LiveManager;
import com.bytedance.sdk.openadsdk.core.live.deeplink.LiveDeeplink;
import com.bytedance.sdk.openadsdk.core.report.AdEventReporter;
import com.bytedance.sdk.openadsdk.core.settings.AdConfig;
import com.bytedance.sdk.openadsdk.core.settings.AdMetrics;
import com.bytedance.sdk.openadsdk.core.settings.AdModel;
import com.bytedance.sdk.openadsdk.core.settings.AdRequestConfig;
import com.bytedance.sdk.openadsdk.core.settings.AdVideoInfo;
import com.bytedance.sdk.openadsdk.core.settings.VideoPlayConfig;
import com.bytedance.sdk.openadsdk.playback.ThreadPoolHelper;

import java.util.HashMap;

public class RewardAdPageController extends BaseRewardPage {
    /**
     * Set by finishOnce before it finishes the activity, so a second close request (the delayed
     * runnable plus a play status of 0) returns without finishing again; the early exits in
     * onActivityResult leave it unset.
     */
    public boolean finished = false;
    /**
     * True only when LiveDeeplink reports live type 1 for the ad at construction; onActivityResult
     * uses it to decide whether an int extra of 1 ends the page at once.
     */
    private boolean isLiveAd = false;

    public RewardAdPageController(TTBaseVideoActivity activity, AdModel adInfo) {
        super(activity, adInfo);
        isLiveAd = LiveDeeplink.getLiveType(adInfo) == 1;
    }

    /**
     * Does nothing unless the layout is a RewardLoadingLayout, which createLayout installs; the
     * toggle runs through ThreadPoolHelper.execute, and the task reads layout again and checks it
     * for null before casting.
     */
    private void updateLayoutState(final boolean state) {
        if (!(layout instanceof RewardLoadingLayout)) {
            return;
        }
        ThreadPoolHelper.execute(() -> {
            if (layout == null) {
                return;
            }
            RewardLoadingLayout loadingLayout = (RewardLoadingLayout) layout;
            if (state) {
                loadingLayout.showLoading();
            } else {
                loadingLayout.hideLoading();
            }
        });
    }

    private void finishOnce() {
        if (finished) {
            return;
        }
        // The flag is raised before hiding the loading view and finishing, so any call arriving
        // during or after this one returns at the check above.
        finished = true;
        updateLayoutState(false);

        activity.finish();
    }

    public static void closeRewardPage(RewardAdPageController controller) {
        controller.finishOnce();
    }

    @Override
    public int getRewardType() {
        return getRewardBaseType(adInfo);
    }

    @Override
    public void setupPage() {
        activity.setImmersive(true, true);
        layout.setLiveMode(true);
        // This page has no playback controls or top bar; setLiveMode switches the layout into its
        // live presentation.
        videoController.setEnabled(false);
        topController.setVisible(false);
        int adTypeId = ScreenUtils2.getDensityDpi(SdkContext.getContext());
        float rate = ScreenUtils2.getDensity(SdkContext.getContext());
        float scaleX = ScreenUtils2.getScaledDensity(SdkContext.getContext());
        // Most metric fields are filled with -1, with quality at -1024. Orientation is 2 when
        // AdSdkManager is not portrait and 1 otherwise. The density dpi, density and scaled
        // density come from the SDK context.
        AdMetrics adMetrics = new AdMetrics.Builder()
                .setRatio(-1f)
                .setDensity(-1f)
                .setHeightDp(-1f)
                .setWidthDp(-1f)
                .setDurationMs(-1L)
                .setStartTime(-1L)
                .setDuration(-1)
                .setSequence(-1)
                .setQuality(-1024)
                .setOrientation(!AdSdkManager.getInstance().isPortrait() ? 2 : 1)
                .setAdTypeId(adTypeId)
                .setRate(rate)
                .setScaleX(scaleX)
                .build();
        AdEventReporter.reportFullAdEvent(
                com.app.strings.codec.TextDecoder.decode(new byte[]{}, 97),
                adInfo, adMetrics, pageId, true, activity.getReportExtra(), -1, false);
    }

    /**
     * Back, skip, end card and close are all off for this page, so the user cannot leave it
     * through the usual controls; it ends only through the paths in onActivityResult and
     * onPlayStatus.
     */
    @Override
    public boolean isBackEnabled() {
        return false;
    }

    @Override
    public boolean isSkipEnabled() {
        return false;
    }

    @Override
    public boolean isEndCardEnabled() {
        return false;
    }

    @Override
    public boolean isCloseEnabled() {
        return false;
    }

    @Override
    public View createContentView() {
        FrameLayout frameLayout = new FrameLayout(activity);
        // Fills the parent with a fixed view id so the content view can be found by that id.
        frameLayout.setId(2114387959);
        frameLayout.setLayoutParams(new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return frameLayout;
    }

    @Override
    public void onPageRelease() {

    }

    public static boolean sendRewardParams(Context context, AdModel adModel) {
        // Only interactive ads are dispatched; for any other ad this returns false without
        // contacting LiveManager.
        if (!VideoPlayConfig.isInteractive(adModel)) {
            return false;
        }
        long videoDurationMs = 0;
        // Base duration: when AdRequestConfig is enabled it is the configured timeout in seconds
        // times 1000; otherwise the video duration in seconds times 1000 when video meta exists;
        // otherwise it stays 0.
        if (AdRequestConfig.checkEnabled(adModel)) {
            videoDurationMs = AdRequestConfig.getTimeoutSeconds(adModel) * 1000L;
        } else if (AdVideoInfo.getOrCreateVideoMeta(adModel) != null) {
            videoDurationMs = (long) (AdVideoInfo.getVideoDuration(adModel) * 1000.0);
        }
        int percent = adModel.getPlayPercent();
        // Takes the play-percent share of the duration, capped by the global timeout. Example: a
        // 30 s video at 50% gives 15000 ms; with a 10000 ms global timeout the result is 10000. A
        // percent of 0 or no duration gives 0.
        long timeoutMs = Math.min(AdConfig.getTimeoutMillis(), (long) (percent / 100.0f * videoDurationMs));
        HashMap<String, Object> args = new HashMap<>(3);
        args.put(StringDecoder.decode(new byte[]{}, 5), timeoutMs);
        args.put(StringDecoder.decode(new byte[]{}, 244)
                , StringDecoder.decode(new byte[]{}, 24)
        );

        int liveType = LiveDeeplink.getLiveType(adModel);
        args.put(StringDecoder.decode(new byte[]{}, 185)
                , liveType
        );
        int i = LiveManager.getInstance().dispatchAction(context, adModel, args);
        // Success means dispatchAction returned exactly 0; any other code counts as failure.
        return i == 0;
    }

    @Override
    public RewardLayoutBase createLayout(boolean videoPlay) {
        layout = new RewardLoadingLayout(activity, adInfo, videoPlay);
        return layout;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any request code other than 1, a missing extras bundle, a positive long extra, or a live
        // ad whose int extra is 1 each finish the activity at once. These early exits call finish
        // directly and do not show the loading view.
        if (requestCode != 1) {
            activity.finish();
            return;
        }

        if (data == null || data.getExtras() == null) {
            activity.finish();
            return;
        }
        long longExtra = data.getExtras().getLong(StringDecoder.decode(new byte[]{}, 103));
        if (longExtra > 0) {
            activity.finish();
            return;
        }
        int intExtra = data.getExtras().getInt(com.app.strings.codec.TextDecoder.decode(new byte[]{}, 12)
                , 0);
        if (isLiveAd && intExtra == 1) {
            activity.finish();
            return;
        }
        LogUtils2.logInfo(com.app.strings.codec.TextDecoder.decode(new byte[]{}, 221)
                , StringDecoder.decode(new byte[]{}, 111));
        // Only the remaining case reaches this point: it records result state 0 and shows the
        // loading view before the delayed close.
        activity.setResultState(0);
        updateLayoutState(true);
        // close the page after a short delay
        activity.getHandler().postDelayed(new Runnable() {
            @Override
            public void run() {
                closeRewardPage(RewardAdPageController.this);
            }
        }, 2000L);
    }

    @Override
    public void onPlayStatus(int playStatus) {
        super.onPlayStatus(playStatus);
        // A play status of 0 closes the page immediately through the same guarded path as the
        // delayed close.
        if (playStatus == 0) {
            finishOnce();
        }
    }

    /**
     * Ignores its argument and always returns 9, which getRewardType reports for this page.
     */
    public static int getRewardBaseType(AdModel adModel) {
        return 9;
    }
}
