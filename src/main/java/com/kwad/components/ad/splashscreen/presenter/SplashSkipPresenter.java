/*
 * Drives the splash ad's skip countdown and skip buttons. onBind picks one of four skip widgets by
 * shape and side, gives it a countdown length from createSkipViewModel, and routes its ticks, skip
 * taps and countdown end into the shared splash context. A separate tap area is widened to fit the
 * widget after layout. As a page listener, the presenter pauses and resumes the countdown with the
 * page, and logs a skip-shown event at most once. A skip tap only reports and notifies the
 * context, while countdown end waits for any open dialog before finishing the splash.
 */
package com.kwad.components.ad.splashscreen.presenter;

import com.runtime.strings.codec.StringDecoder;

import android.annotation.SuppressLint;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.kwad.components.ad.splashscreen.local.SplashSkipViewModel;
import com.kwad.components.ad.splashscreen.monitor.SplashMonitor;
import com.kwad.components.ad.splashscreen.layout.SplashPositionUtil;
import com.kwad.components.ad.splashscreen.widget.SkipView;
import com.kwad.components.ad.splashscreen.widget.SkipViewWidget;
import com.kwad.components.core.dialog.AdDialog;
import com.kwad.sdk.R;
import com.kwad.sdk.core.adlog.AdLogExtra;
import com.kwad.sdk.core.adlog.AdLogModel;
import com.kwad.sdk.core.adlog.track.AdLogBuilder;
import com.kwad.sdk.core.log.Logger2;
import com.kwad.sdk.core.page.PageListener;
import com.kwad.sdk.core.response.adinfo.AdInfoUtils;
import com.kwad.sdk.core.response.adinfo.AdTemplateHelper;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.screen.ViewUtils;
import com.kwad.sdk.utils.ExceptionUtils;
import com.kwad.sdk.utils.Task;
import com.kwad.sdk.utils.ObjectUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 开屏倒计时控件
 */
public final class SplashSkipPresenter extends BaseSplashPresenter implements PageListener {

    /**
     * Set in onBind from the template; most other methods read it, so they depend on onBind having
     * run.
     */
    private AdInfo adInfo;

    private SkipViewWidget skipView;
    private View skipViewArea;

    //text预下载相关
    private TextView preloadTipsView;
    private AdInfo.AdPreloadInfo preloadInfo;

    /**
     * Set only after the skip-shown event is actually logged, so a resume where the ad wasn't yet
     * eligible lets a later resume try again.
     */
    private boolean hasReportedSkip = false;

    /**
     * Returns the countdown length in seconds: video ads use the configured video display time,
     * capped at the video's duration, and other ads use the image display time, with 5 as the
     * fallback when it is zero or negative.
     */
    private SplashSkipViewModel createSkipViewModel() {
        SplashSkipViewModel model = new SplashSkipViewModel();
        final AdInfo.AdSplashInfo adSplashInfo = adInfo.adSplashInfo;

        int skipSecond = adSplashInfo.imageDisplaySecond;
        if (skipSecond <= 0) {
            skipSecond = 5;
        }
        final int finalCloseSecond = skipSecond;

        int mVideoShowTimePhoto = adSplashInfo.videoDisplaySecond;
        int durationSecond = AdInfoUtils.getVideoDurationSeconds(adInfo);
        // Caps the video countdown so it never outlasts the video: 8 configured seconds on a
        // 6-second video gives 6.
        if (mVideoShowTimePhoto > durationSecond) {
            mVideoShowTimePhoto = durationSecond;
        }

        model.skipSecond = AdInfoUtils.isVideoMaterial(adInfo) ? mVideoShowTimePhoto : finalCloseSecond;
        return model;
    }

    /**
     * Notifies the monitor and the splash context, then reports action type 22, adding the
     * playback position when a video player exists and the elapsed time when a timer helper
     * exists.
     */
    private void reportSkipClick() {
        SplashMonitor.getInstance().onSkipClicked(splashContext.mAdTemplate);
        splashContext.onSkipped();
        JSONObject jsonObject = new JSONObject();
        if (splashContext.videoPlayer != null) {
            try {
                jsonObject.put(StringDecoder.decode(new byte[]{}, 246), splashContext.videoPlayer.getCurrentPosition());
            } catch (JSONException e) {
                Logger2.printStackTrace(e);
            }
        }
        final AdLogExtra.AdLogExtraCollector collector = new AdLogExtra.AdLogExtraCollector();
        if (splashContext.mTimerHelper != null) {
            collector.duration = splashContext.mTimerHelper.getTime();
        }
        final AdLogBuilder builder = new AdLogBuilder().setLogType(1).setActionType(22).setExtraCollector(collector);
        AdLogModel.reportEvent(splashContext.mAdTemplate, builder, jsonObject);
    }

    /**
     * Synchronized so the flag is checked and set under the presenter's lock; it does nothing
     * until skipView is bound, and logs event 124 only when the ad has a skip duration and its
     * countdown is shown.
     */
    private synchronized void reportSkipShowIfNeeded() {
        if (hasReportedSkip || skipView == null) {
            return;
        }
        // Reported at most once
        if (AdInfoUtils.hasSplashSkipSecond(adInfo) && AdInfoUtils.isSplashCountdownShown(adInfo)) {
            AdLogModel.reportEvent(splashContext.mAdTemplate, 124, null);
            hasReportedSkip = true;
        }
    }

    private void showTopRootView(AdInfo adInfo) {
        final boolean isRightPosition = SplashPositionUtil.isRightPosition(adInfo);
        final View topRootLayout;
        if (isRightPosition) {
            topRootLayout = findViewById(R.id.ksad_splash_right_top_root);
        } else {
            topRootLayout = findViewById(R.id.ksad_splash_left_top_root);
        }
        topRootLayout.setVisibility(View.VISIBLE);
    }

    /**
     * Rectangle widgets are used when the ad's skip flag is off, and circle widgets otherwise.
     */
    private static boolean isRectangleSkip(AdInfo adInfo) {
        return !AdInfoUtils.isSplashSkipShown(adInfo);
    }

    private void bindPreloadTips(AdInfo adInfo) {
        final boolean isRightPosition = SplashPositionUtil.isRightPosition(adInfo);
        if (isRightPosition) {
            preloadTipsView = (TextView) findViewById(R.id.ksad_splash_preload_right_tips);
        } else {
            preloadTipsView = (TextView) findViewById(R.id.ksad_splash_preload_left_tips);
        }
        preloadInfo = adInfo.adPreloadInfo;
        // Missing preload info or empty tip text hides the tips view instead of showing a blank
        // label.
        if (preloadInfo == null || ObjectUtils.isNullString(preloadInfo.preloadTips)) {
            preloadTipsView.setVisibility(View.GONE);
        } else {
            preloadTipsView.setVisibility(View.VISIBLE);
            preloadTipsView.setText(preloadInfo.preloadTips);
        }
    }

    private void bindSkipArea(AdInfo info) {
        skipViewArea = findViewById(R.id.ksad_skip_view_area);
        // The separate tap area appears only when dismissal skipping is allowed and
        // skipButtonPosition is 0; otherwise it is hidden and only the widget handles skips.
        if (AdInfoUtils.isSplashSkipDismissable(info)
                && info.adSplashInfo.skipButtonPosition == 0) {
            skipViewArea.setVisibility(View.VISIBLE);
            skipViewArea.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    performSkip(SplashSkipPresenter.this);
                }
            });
            // Sizing is deferred by two nested posts, first on the area and then on the widget, so
            // it runs after work already queued on the UI thread, such as the first layout.
            skipViewArea.post(new Task() {
                @Override
                public void doTask() {
                    ((View) skipView).post(new Task() {
                        @Override
                        public void doTask() {
                            int skipWidth = skipView.measureWidth(35);
                            final ViewGroup.LayoutParams layoutParams = skipViewArea.getLayoutParams();
                            // The area is the widget's measured width plus 66dp: at a density of
                            // 2, a 100px widget gives 100 + 132 = 232px.
                            layoutParams.width = skipWidth + ViewUtils.dip2px(splashContext.mRootContainer.getContext(), 66.0F);
                            skipViewArea.setLayoutParams(layoutParams);
                        }
                    });
                }
            });

        } else {
            skipViewArea.setVisibility(View.GONE);
        }
    }

    @SuppressLint("")
    @Override
    public final void onBind() {
        super.onBind();
        Logger2.d(app.support.codec.strings.text.StringDecoder.decode(new byte[]{}, 45), StringDecoder.decode(new byte[]{}, 246));
        adInfo = AdTemplateHelper.getAdInfo(splashContext.mAdTemplate);

        showTopRootView(adInfo);

        bindPreloadTips(adInfo);

        // Shape and side together pick exactly one of the four widgets, and that one receives all
        // countdown calls.
        if (isRectangleSkip(adInfo)) {
            if (SplashPositionUtil.isRightPosition(adInfo)) {
                skipView = (SkipViewWidget) findViewById(R.id.ksad_splash_skip_right_view);
            } else {
                skipView = (SkipViewWidget) findViewById(R.id.ksad_splash_skip_left_view);
            }
        } else {
            if (SplashPositionUtil.isRightPosition(adInfo)) {
                skipView = (SkipViewWidget) findViewById(R.id.ksad_splash_circle_skip_right_view);
            } else {
                skipView = (SkipViewWidget) findViewById(R.id.ksad_splash_circle_skip_left_view);
            }
        }
        skipView.bindData(createSkipViewModel(), adInfo);

        // Ticks update the shared countdown, a tap skips the same way the tap area does, and
        // countdown end goes through waitAndFinish.
        skipView.setOnViewListener(new SkipView.OnViewListener() {
            @Override
            public void onCountdownTick(int second) {
                splashContext.updateCountdown(second);
            }

            @Override
            public void onSkipClick() {
                performSkip(SplashSkipPresenter.this);
            }

            @Override
            public void onCountdownEnd() {
                waitAndFinish();
            }
        });
        bindSkipArea(adInfo);

        splashContext.pageHelper.addListener(this);
    }

    @Override
    public final void onPageResume() {
        Logger2.d(app.support.codec.strings.text.StringDecoder.decode(new byte[]{}, 49), StringDecoder.decode(new byte[]{}, 98));
        // Resumes the widget paused in onPageLeave, then retries the one-time skip-shown log.
        skipView.resume(adInfo);
        reportSkipShowIfNeeded();
    }

    @Override
    public final void onPageLeave() {
        Logger2.d(app.support.codec.strings.text.StringDecoder.decode(new byte[]{}, 154), StringDecoder.decode(new byte[]{}, 252));
        skipView.pause(adInfo);
    }

    public final void waitAndFinish() {
        // Finishing is posted rather than done inline, and it is held back while an ad dialog is
        // open, so the splash finishes only after that dialog closes.
        splashContext.mRootContainer.post(new Task() {
            @Override
            public void doTask() {
                // Retry every second while a dialog is still showing
                if (AdDialog.isCurrentShowing()) {
                    splashContext.mRootContainer.postDelayed(this, 1000L);
                } else {
                    splashContext.finishSplash();
                }
            }
        });
    }

    /**
     * UI卸载 相关资源的释放动作，比如unregister等操作
     */
    @Override
    public final void onUnbind() {
        super.onUnbind();
        splashContext.pageHelper.removeListener(this);
        // The widget is released on the UI thread, and the null check covers an unbind where
        // onBind never assigned skipView.
        ExceptionUtils.postOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (skipView != null) {
                    skipView.release();
                }
            }
        });
    }

    /**
     * Both skip listeners call this; it only reports and notifies the context and does not finish
     * the splash itself.
     */
    public static void performSkip(SplashSkipPresenter presenter) {
        presenter.reportSkipClick();
    }

    public static SkipViewWidget getSkipView(SplashSkipPresenter presenter) {
        return presenter.skipView;
    }

    public static View getSkipViewArea(SplashSkipPresenter presenter) {
        return presenter.skipViewArea;
    }
}
