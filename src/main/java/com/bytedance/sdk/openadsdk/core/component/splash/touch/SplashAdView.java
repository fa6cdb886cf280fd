/*
 * Builds and runs a splash ad: initWithParams checks the load parameters, keeps the ad data and
 * config, and builds a TsView with logo, countdown, optional video and an exposure-tracking
 * EmptyView. When the EmptyView reports a show, its callback records the show time, posts the show
 * event, binds click areas and the slide-up gesture, starts the countdown and tells the
 * SplashAdController that rendering succeeded. Skip or countdown end runs initSplashView, which
 * may prepare a SplashCardHolder; showSplashCard later swaps that card into the splash view's
 * parent. The card's own countdown drives a main-looper WeakHandler whose messages 1 and 2 tick
 * seconds and then release resources. Many mutable fields and atomic flags are shared across these
 * callbacks, so call order matters.
 */
package com.bytedance.sdk.openadsdk.core.component.splash.touch;

import runtime.strings.codec.text.decoder.StringDecoder;
import runtime.plugin.proto.value.builder.api.AdInteractionListener;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import com.bykv.vk.openvk.api.proto.PluginValueSet;
import com.bytedance.sdk.component.thread.NamedRunnable;
import com.bytedance.sdk.component.utils.LogUtils2;
import com.bytedance.sdk.component.utils.ResourceUtils;
import com.bytedance.sdk.component.utils.WeakHandler;
import com.bytedance.sdk.openadsdk.splash.event.SplashAdEventSender;
import com.bytedance.sdk.openadsdk.splash.event.SplashCardEventSender;
import com.bytedance.sdk.openadsdk.bridge.api.ad.BaseSplashAd;
import com.bytedance.sdk.openadsdk.bridge.api.listener.AppDownloadListener;
import com.bytedance.sdk.openadsdk.bridge.api.listener.EventListener2;
import com.bytedance.sdk.openadsdk.ads.model.slot.AdRequest;
import com.bytedance.sdk.openadsdk.core.AdSdkManager;
import com.bytedance.sdk.openadsdk.core.EmptyView;
import com.bytedance.sdk.openadsdk.core.SdkContext;
import com.bytedance.sdk.openadsdk.core.SdkVersion;
import com.bytedance.sdk.openadsdk.core.ServiceLocator;
import com.bytedance.sdk.openadsdk.core.component.splash.RippleParams;
import com.bytedance.sdk.openadsdk.core.component.splash.SplashCardHolder;
import com.bytedance.sdk.openadsdk.core.component.splash.SplashClickBarBtn;
import com.bytedance.sdk.openadsdk.core.component.splash.SplashEventHandler;
import com.bytedance.sdk.openadsdk.core.component.splash.TsView;
import com.bytedance.sdk.openadsdk.core.component.splash.ad.SplashAdController;
import com.bytedance.sdk.openadsdk.core.component.splash.countdown.CountDownController;
import com.bytedance.sdk.openadsdk.core.component.splash.countdown.CountDownListener;
import com.bytedance.sdk.openadsdk.core.component.splash.countdown.CountDownView;
import com.bytedance.sdk.openadsdk.core.component.splash.load.flow.LoadCallback;
import com.bytedance.sdk.openadsdk.core.component.splash.load.model.SplashAdBundle;
import com.bytedance.sdk.openadsdk.core.component.splash.load.model.SplashAdData;
import com.bytedance.sdk.openadsdk.core.component.splash.load.model.SplashAdResult;
import com.bytedance.sdk.openadsdk.core.component.splash.load.model.SplashLoadParams;
import com.bytedance.sdk.openadsdk.core.component.splash.load.model.SplashVideoResult;
import com.bytedance.sdk.openadsdk.core.device2.ActivityLifecycleTracker;
import com.bytedance.sdk.openadsdk.core.device2.AdUtils;
import com.bytedance.sdk.openadsdk.core.device2.NetworkStateChecker;
import com.bytedance.sdk.openadsdk.core.device2.ScreenUtils2;
import com.bytedance.sdk.openadsdk.core.device2.TrackUrlSender;
import com.bytedance.sdk.openadsdk.core.download.DownloadFactory;
import com.bytedance.sdk.openadsdk.core.download.api.AdStatusCallback;
import com.bytedance.sdk.openadsdk.core.download.api.WebInterceptCallback;
import com.bytedance.sdk.openadsdk.core.fc.click.BaseAdController;
import com.bytedance.sdk.openadsdk.core.fc.prompt.callback.PromptConfirmListener;
import com.bytedance.sdk.openadsdk.core.download.click.state.ClickState;
import com.bytedance.sdk.openadsdk.core.image.loader.LoaderConfig;
import com.bytedance.sdk.openadsdk.core.interaction.AdClickHandler;
import com.bytedance.sdk.openadsdk.core.interaction.component.click.ClickComponent;
import com.bytedance.sdk.openadsdk.core.visibility.event.ExposureEventHandler;
import com.bytedance.sdk.openadsdk.core.visibility.event.VideoEventTracker;
import com.bytedance.sdk.openadsdk.core.report.AdEventReporter;
import com.bytedance.sdk.openadsdk.core.settings.AdCreative;
import com.bytedance.sdk.openadsdk.core.settings.AdEventParams;
import com.bytedance.sdk.openadsdk.core.settings.AdModel;
import com.bytedance.sdk.openadsdk.core.settings.AdDisplayConfig;
import com.bytedance.sdk.openadsdk.core.settings.CountDownConfig;
import com.bytedance.sdk.openadsdk.core.settings.FrequencyConfig;
import com.bytedance.sdk.openadsdk.core.settings.SlideUpConfig;
import com.bytedance.sdk.openadsdk.core.preload2.ProgressCache;
import com.bytedance.sdk.openadsdk.core.vendor.DeviceInfoHolder;
import com.bytedance.sdk.openadsdk.core.video.nativevideo.NativeVideoController;
import com.bytedance.sdk.openadsdk.mediation.MediationSplashManagerDefault;
import com.bytedance.sdk.openadsdk.mediation.manager.bridge.splash.api.MediationSplashManager;
import com.bytedance.sdk.openadsdk.playback.ThreadPoolHelper;
import com.bytedance.sdk.openadsdk.security.AuthBroadcaster;
import com.alvotec.text.alt.AltStringDecoder;

import java.lang.ref.SoftReference;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

import org.json.JSONException;
import org.json.JSONObject;

public class SplashAdView extends BaseSplashAd implements WeakHandler.Callback,
        TsView.AttachedToWindowListener {

    /**
     * Root splash view; attachToContainer detaches it and sets it to null once the card replaces
     * it, so later code must null-check it.
     */
    public TsView splashView;
    /**
     * Recreated on every initSplashView call, even when the card is not going to be prepared.
     */
    private SplashCardHolder splashViewHolder;
    private Context context;

    private SplashAdController splashManager;
    private String slotId;
    /**
     * Raw pixel Y positions written by the slide-up touch listener; they are converted to dp only
     * when the distance is measured on ACTION_UP.
     */
    private float currentTouchY;
    private float downTouchY;

    private Activity activity;
    private AdRequest adLoadInfo;
    /**
     * One-shot flag for attachToContainer, also required by releaseResources before it frees
     * anything.
     */
    private boolean reparented;

    /**
     * Set when the card is closed by its callback, which suppresses the report in handler message
     * 2; initSplashView resets it to false.
     */
    private boolean skipReported;
    public AdModel adInfo;
    public SplashAdData splashMaterial;
    public SplashVideoResult splashConfig;
    private LoadCallback<SplashAdBundle, SplashAdResult> adDisplayCallback;
    public SplashAdResult loadErrorReporter;
    public NativeVideoController videoController;
    public WebInterceptCallback downloadController;
    public LoaderConfig pageConfig;
    public AdClickHandler clickListener;
    public SplashAdEventSender adInteractionListener;
    public SoftReference<AppDownloadListener> adListenerRef;
    /**
     * Makes the full release in releaseResources run at most once.
     */
    private boolean isReleased;

    /**
     * Counters for handler message 1: elapsedSeconds grows by one each second until it reaches
     * totalSeconds (default 5, overwritten by a positive onCountDown value).
     */
    private long elapsedSeconds;
    private long totalSeconds;
    public AtomicBoolean renderReady;
    public AtomicBoolean renderStarted;

    /**
     * True only after initSplashView has actually prepared the card; gates attachToContainer and
     * getSplashCardView.
     */
    public boolean splashViewReady;
    public boolean showVideoView;
    /**
     * Both flags block shouldShowSplashCard; delayElapsed is set by the startDelayedShow runnable,
     * so once it runs later initSplashView calls no longer prepare the card.
     */
    public boolean interrupted;
    public boolean delayElapsed;

    /**
     * Returns silently, without any callback, when params or callback is null. Otherwise the
     * result object is filled with hot-splash flag, load info and this ad before validation, so an
     * error report carries them too.
     */
    public void initWithParams(SplashLoadParams params, LoadCallback<SplashAdBundle, SplashAdResult> callback,
                               SplashAdController manager) {

        if (params == null || callback == null) {
            return;
        }

        this.splashManager = manager;
        isHotSplash.set(params.isHotSplash());
        adDisplayCallback = callback;
        loadErrorReporter = new SplashAdResult();
        loadErrorReporter.setHotSplash(params.isHotSplash());
        loadErrorReporter.setLoadInfo(params.getLoadInfo());
        loadErrorReporter.setAd(this);

        context = params.getContext();
        slotId = params.getSlotId();
        splashMaterial = params.getAdData();

        // Passes true, so a config already present is kept and only a missing one is set; at this
        // point splashView does not exist yet on a fresh object, so the config's countdown is not
        // applied to a view here.
        applySplashConfig(params.getVideoResult(), true);
        adLoadInfo = params.getAdRequest();

        // A missing ad data or video config both fail with error code 3 and return before any view
        // is built.
        if (splashMaterial == null) {
            loadErrorReporter.setErrorCode(3);
            loadErrorReporter.setErrorMessage(StringDecoder.decode(new byte[]{}, 111));
            callback.onError(loadErrorReporter);
            return;
        }

        if (splashConfig == null) {
            loadErrorReporter.setErrorCode(3);
            loadErrorReporter.setErrorMessage(StringDecoder.decode(new byte[]{}, 143));
            callback.onError(loadErrorReporter);
            return;
        }


        adInfo = splashMaterial.getAdModel();
        // Either SDK flag turns needsSkipCheck on; while it is off, the EmptyView is told to check
        // for show and is removed from the view after the show.
        boolean op = SdkContext.get().isForceShow();
        if (SdkContext.get().isSkipShowCheck() || op) {
            needsSkipCheck = true;
        } else {
            needsSkipCheck = false;
        }

        createSplashView();
    }

    /**
     * Builds the view in a fixed order: attach listener, video, countdown position, logo,
     * countdown time, render, then the EmptyView that wires show and click handling. Only
     * ArrayIndexOutOfBoundsException is caught and logged; other exceptions reach the caller.
     */
    private void createSplashView() {
        if (adInfo == null) {
            return;
        }


        try {

            clickBarLocked = false;

            splashView = new TsView(context, slotId, adInfo);
            splashView.setAttachedToWindowListener(this);
            setupVideoView();
            splashView.setCountDownViewPosition(adInfo);

            if(adInfo.getAdLogoType() == 0) {
                if (splashView != null) {
                    splashView.setAdlogoViewVisibility(View.GONE);
                }
            } else {
                if (splashView != null) {
                    splashView.setAdlogoViewVisibility(View.VISIBLE);
                }
            }

            // A non-positive countdown falls back to 3 seconds: 0 gives 3, while 5 gives 5 and is
            // also stored in countDownSeconds.
            if(adInfo.getCountDownSeconds() <= 0) {
                setCountDown(3);
            } else {
                countDownSeconds = adInfo.getCountDownSeconds();
                setCountDown(countDownSeconds);
            }

            applyAdModel(adInfo);
            setupEmptyView();
        }
        catch (ArrayIndexOutOfBoundsException e) {
            LogUtils2.error(AltStringDecoder.decode(new byte[]{}, 182), e.getMessage());
        }
    }

    /**
     * Acts only after onShow has set countDownVisible: makes the countdown view visible again and
     * resumes or restarts the countdown unless the skip button was hidden. skipTicks is reset to 1
     * on every resume, so onPause counts from there.
     */
    @Override
    public void onResume() {
        if (countDownVisible != null && countDownVisible.get()) {
            LogUtils2.debug(StringDecoder.decode(new byte[]{}, 23));
            if (splashView != null && splashView.getCountDownView() != null
                    && splashView.getCountDownView().getView() != null) {
                splashView.getCountDownView().getView().setVisibility(View.VISIBLE);
            }
            startCountDown(skipTriggered.get());
        }
        skipTicks = 1;
    }

    private void applyAdModel(AdModel model) {
        if (model != null && splashView != null) {
            splashView.render(model);
        }
    }

    /**
     * No-op while splashView is null.
     */
    private void setCountDown(int timeout) {
        if (splashView != null) {
            splashView.setCountDownTime(timeout);
        }
    }

    /**
     * Called from the show callback: binds the ad's click area to clickListener, and in display
     * mode 1 also installs the slide-up gesture.
     */
    private void bindSplashAdView() {
        if (splashView != null) {
            splashView.bindClickArea(adInfo.getClickArea(), clickListener);
            if (AdDisplayConfig.getMode(adInfo) == 1) {
                setupSlideUpTouch();
            }
        }
    }

    /**
     * Runs only when showVideoView is true; an ad with video info and video type 0 gets its video
     * view hidden and no voice toggle.
     */
    private void setupVideoView() {
        if (showVideoView && splashView != null) {
            if (adInfo != null && adInfo.getVideoInfo() != null && adInfo.getVideoType() == 0) {
                splashView.setVideoViewVisibility(View.GONE);
                return;
            }
            splashView.setVideoViewVisibility(View.VISIBLE);
            // Toggles the voice icon and the mute state of the video
            splashView.setVoiceViewListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The drawable is chosen from the current skipEnabled value before it flips,
                    // and mute then follows the new value: starting at true, the first tap shows
                    // the first drawable and calls setMute(false).
                    Drawable drawable = skipEnabled
                            ? ResourceUtils.getDrawable(context, AltStringDecoder.decode(new byte[]{}, 57))
                            : ResourceUtils.getDrawable(context, StringDecoder.decode(new byte[]{}, 231));
                    splashView.setVoiceViewImageDrawable(drawable);
                    skipEnabled = !skipEnabled;
                    if (videoController != null) {
                        videoController.setMute(skipEnabled);
                    }
                }
            });
        }
    }

    /**
     * The first call reports, may prepare the card, reports duration, tells the controller the
     * show failed and unregisters the lifecycle callback; the close notification with type 1 is
     * sent on every call.
     */
    public void onSkip() {

        if (!skipInvoked) {
            skipInvoked = true;
            // Blocks later clicks on SplashClickBarBtn and stops onSplashFinished from sending a
            // second close notification.
            clickBarLocked = true;

            if (!TextUtils.isEmpty(adInfo.getSkipReportTag())) {
                // The value reported is time since the show: shown at 1000 ms and skipped at 4500
                // ms gives 3500; it stays 0 if the show time was never set.
                long remainingTime = 0L;
                if (showTimestamp > 0) {
                    remainingTime = System.currentTimeMillis() - showTimestamp;
                }
                AdEventReporter.reportLoadDuration(remainingTime, adInfo);
            }

            initSplashView();
            AdEventReporter.reportAdDuration(showTimestamp, adInfo);
            notifySplashCallback(false);
            unregisterSplashCallback();
        }

        if (adInteractionListener != null) {
            adInteractionListener.notifyAdClose(this, 1);
        }

    }

    /**
     * Reports through RippleParams only the first time; skipTriggered then also makes
     * startCountDown return early.
     */
    @Override
    public void hideSkipButton() {
        if (!skipTriggered.getAndSet(true)) {
            RippleParams.report(2, adInfo, slotId, 0);
        }
        if(splashView != null) {
            splashView.setSkipIconVisibility(View.GONE);
        }
    }

    /**
     * Stores null under the ad's unique key to drop the listener set by setEventListener, and
     * reports skipTicks as counted by onResume and onPause.
     */
    @Override
    public void onDestroy() {
        if (downloadController != null) {
            downloadController.release();
        }
        if (adInfo != null) {
            ServiceLocator.put(adInfo.getUniqueKey(), null, EventListener2.class);
        }
        NetworkStateChecker.onAdDestroyed(adInfo != null ? adInfo.getAdSlotType() : 0);
        if (countDownController != null) {
            countDownController.stop();
        }
        RippleParams.report(1, adInfo, slotId, skipTicks);
    }

    /**
     * Prepares the card only when the event handler is not consumed and shouldShowSplashCard
     * holds; otherwise the fresh holder stays unprepared and splashViewReady keeps its previous
     * value.
     */
    private void initSplashView() {
        skipReported = false;
        splashViewHolder = new SplashCardHolder();
        splashViewHolder.init(this.context, adInfo);

        if (!(!this.splashEventHandler.isConsumed() && shouldShowSplashCard())) {
            return;
        }

        if (this.adListenerRef != null) {
            // The download listener is passed through its soft reference, so it may arrive as null
            // if it was collected.
            splashViewHolder.prepare(slotId, renderType, this.splashEventHandler, this.adListenerRef.get());
        } else {
            splashViewHolder.prepare(slotId, renderType, this.splashEventHandler, null);
        }

        splashViewReady = true;
        splashViewHolder.setState(2);

        if (this.splashEventHandler != null) {
            this.splashEventHandler.setAd(this);
        }
    }

    /**
     * Card is shown only if the frequency config allows it and no delayed show, skip or
     * interruption has happened.
     */
    private boolean shouldShowSplashCard() {
        return FrequencyConfig.shouldShow(adInfo)
                && !delayElapsed
                && !skipInvoked
                && !interrupted;
    }

    /**
     * Returns a new default manager on each call.
     */
    @Override
    public MediationSplashManager getMediationManager() {
        return new MediationSplashManagerDefault();
    }

    /**
     * Countdown end path; the close notification with type 2 and the failed-show callback are sent
     * only if nothing has locked the click bar yet, such as onSkip.
     */
    public void onSplashFinished() {
        initSplashView();
        AdEventReporter.reportAdDuration(showTimestamp, adInfo);
        if (adInteractionListener != null && !clickBarLocked) {
            clickBarLocked = true;
            adInteractionListener.notifyAdClose(this, 2);
            notifySplashCallback(false);
        }
        unregisterSplashCallback();
    }

    /**
     * After 100 ms on the main looper, marks the delay elapsed and shows the card. If a click is
     * pending in ClickState, the flag is cleared and the show is deferred until the prompt is
     * confirmed, which is set up only for a BaseAdController; for any other controller nothing is
     * shown.
     */
    public void startDelayedShow() {
        messageHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                delayElapsed = true;
                if (ClickState.pending) {
                    ClickState.pending = false;
                    if (downloadController instanceof BaseAdController) {
                        ((BaseAdController) downloadController).getStatusSender().setPromptInfo(new PromptConfirmListener() {
                            @Override
                            public void onConfirm() {
                                if (splashViewHolder != null) {
                                    splashViewHolder.show();
                                }
                            }
                        });
                        return;
                    }
                } else {
                    if (splashViewHolder != null) {
                        splashViewHolder.show();
                    }
                }
            }
        }, 100L);
    }

    /**
     * Marks the splash closed in AdSdkManager even when there is no lifecycle tracker to clear.
     */
    public void unregisterSplashCallback() {
        AdSdkManager.get().setSplashClosed(true);
        ActivityLifecycleTracker tracker = AdSdkManager.get().getLifecycleTracker();
        if (tracker == null) {
            return;
        }
        tracker.setStateCallback((ActivityLifecycleTracker.StateCallback) null);
    }

    /**
     * Called from the show callback; calls getLifecycleTracker without a null check, unlike
     * unregisterSplashCallback.
     */
    private void registerSplashCallback() {
        AdSdkManager.get().getLifecycleTracker().setStateCallback(new SplashEventReporter(adInfo));
    }

    /**
     * Forwards the show result to the controller with the stored callback and request; does
     * nothing before initWithParams has set a controller.
     */
    public void notifySplashCallback(boolean isShowSuccess) {
        if (splashManager != null) {
            splashManager.renderAd(adDisplayCallback, adInfo, adLoadInfo, isShowSuccess);
        }
    }

    /**
     * Uses the first creative: with a valid one the image URL is added to the ad's extra map under
     * a fixed key; an invalid or null creative returns the map unchanged, and no ad returns null.
     */
    @Override
    public Map<String, Object> getMediaExtra() {
        if (adInfo != null) {
            AdCreative creative = adInfo.getCreatives().get(0);
            if (creative == null) {
                return adInfo.getExtraMap();
            } else {
                if (!creative.isValid()) {
                    return adInfo.getExtraMap();
                } else {
                    String imageUrl = creative.getImageUrl();
                    Map<String, Object> customReport = adInfo.getExtraMap();
                    customReport.put(StringDecoder.decode(new byte[]{}, 159), imageUrl);
                    return customReport;
                }
            }
        } else {
            return null;
        }
    }

    /**
     * Keeps notifyAdShow to one call unless the SDK asks for repeated show callbacks; its value is
     * also recorded in reportParams.
     */
    public AtomicBoolean adShowNotified;
    public boolean isActive;
    /**
     * When true, attachToContainer releases the video controller and binds the card without video.
     */
    public boolean releaseVideoOnReparent;

    /**
     * Needs a prepared card, the splash view, the ad and the holder, and runs once. reparented is
     * set before the card view is checked for null, so a null card view still uses up the only
     * attempt. The container argument is not read; the card goes into the splash view's own
     * parent.
     */
    private void attachToContainer(ViewGroup parent) {
        if (!splashViewReady) {
            return;
        }

        if (splashView == null) {
            return;
        }

        if (adInfo == null) {
            return;
        }

        if (splashViewHolder == null) {
            return;
        }

        if (reparented) {
            return;
        }

        ViewParent originalParent = splashView.getParent();

        reparented = true;

        ViewGroup contentView = splashViewHolder.getView();
        if (contentView == null) {
            return;
        }
        if (videoController != null) {
            videoController.pause();
        }

        // A view can have only one parent, so the card view is removed from any earlier one before
        // being added.
        if (contentView.getParent() != null) {
            ViewGroup oldParent = (ViewGroup) contentView.getParent();
            oldParent.removeView(contentView);
        }
        // The card replaces the splash view in the same parent, and the splash view is emptied and
        // dropped.
        if (originalParent instanceof ViewGroup) {
            ((ViewGroup) originalParent).addView(contentView);
            ScreenUtils2.removeFromParent(splashView);
            splashView.removeAllViews();
            splashView = null;
        }

        contentView.setOnClickListener(null);
        contentView.setOnTouchListener(null);

        if (releaseVideoOnReparent) {
            if (videoController != null) {
                videoController.release();
            }
            videoController = null;
        }

        // The card's countdown drives handler message 1: a positive value sets the total and
        // resets the count, so 3 sends message 1 at 1, 2 and 3 seconds, and the third reaches 3 >=
        // 3 and sends message 2; 0 sends message 2 at once; a negative value keeps the old totals
        // and ticks again in one second.
        splashViewHolder.bind(videoController, new SplashCardHolder.Callback() {
            @Override
            public Context getActivity() {
                return activity;
            }

            // Marking skipReported before releasing suppresses the report that message 2 would
            // otherwise send.
            @Override
            public void onClose() {
                skipReported = true;
                releaseResources();
            }

            @Override
            public void onCountDown(long remainingTime) {
                messageHandler.removeMessages(1);
                if (remainingTime < 0) {
                    messageHandler.sendEmptyMessageDelayed(1, 1000L);
                } else if (remainingTime == 0) {
                    messageHandler.sendEmptyMessage(2);
                } else {
                    totalSeconds = remainingTime;
                    elapsedSeconds = 0;
                    messageHandler.sendEmptyMessageDelayed(1, 1000L);
                }
            }

            @Override
            public void onCountDownCancel() {
                messageHandler.removeMessages(1);
            }
        });
    }

    /**
     * Removes only the first EmptyView child found.
     */
    private void removeEmptyView() {
        if (splashView == null) {
            return;
        }
        if (splashView.getChildCount() <= 0) {
            return;
        }
        for (int i = 0; i < splashView.getChildCount(); i++) {
            View child = splashView.getChildAt(i);
            if (child != null && child instanceof EmptyView) {
                splashView.removeView(child);
                return;
            }
        }
    }

    /**
     * Before the card has been attached, only clears isActive; afterwards releases the event
     * handler and video once and drops the listener, download controller and activity.
     */
    private void releaseResources() {
        if (!reparented) {
            isActive = false;
            return;
        }
        if (isReleased) {
            return;
        }
        isReleased = true;
        if (splashEventHandler != null) {
            splashEventHandler.release();
            splashEventHandler = null;
        }
        if (videoController != null) {
            videoController.release();
        }
        adInteractionListener = null;
        downloadController = null;
        activity = null;
    }

    /**
     * -1 when no ad model has been set.
     */
    @Override
    public int getInteractionType() {
        if (adInfo == null) {
            return -1;
        }
        return adInfo.getInteractionType();
    }

    /**
     * Copies the base values and adds the SDK version under key 1.
     */
    @Override
    public PluginValueSet getValues() {
        AdInteractionListener builder = AdInteractionListener.from(super.getValues());
        builder.put(1, SdkVersion.VERSION);
        return builder.build();
    }

    /**
     * Returns the card view only after initSplashView prepared it.
     */
    @Override
    public View getSplashCardView() {
        if (!splashViewReady) {
            return null;
        }
        if (splashViewHolder != null) {
            return splashViewHolder.getView();
        }
        return null;
    }
    @Override
    public View getCustomView() {
        return null;
    }

    /**
     * Lifecycle callback installed on show and cleared by unregisterSplashCallback; each
     * foreground or background change posts an event with the current time.
     */
    public static class SplashEventReporter implements ActivityLifecycleTracker.StateCallback {
        public AdModel adInfo;

        public SplashEventReporter(AdModel adInfo) {
            this.adInfo = adInfo;
        }

        @Override
        public void onForeground() {
            AdEventReporter.reportLongEvent(adInfo, StringDecoder.decode(new byte[]{}, 160), AltStringDecoder.decode(new byte[]{}, 142), System.currentTimeMillis());
        }

        @Override
        public void onBackground() {
            AdEventReporter.reportLongEvent(adInfo, StringDecoder.decode(new byte[]{}, 203), AltStringDecoder.decode(new byte[]{}, 166), System.currentTimeMillis());
        }
    }

    /**
     * Passes the flag to the countdown controller if there is one and counts pauses since the last
     * resume in skipTicks.
     */
    @Override
    public void onPause(boolean showSuccess) {
        if (countDownController != null) {
            countDownController.setPaused(showSuccess);
        }
        skipTicks++;
    }

    /**
     * Runs on the main looper. Message 1 is a one-second tick that reschedules itself until
     * elapsedSeconds reaches totalSeconds, then sends message 2, which may report and then
     * releases resources.
     */
    @Override
    public void handleMsg(Message msg) {
        switch (msg.what) {
            case 1:
                elapsedSeconds++;
                if (elapsedSeconds >= totalSeconds) {
                    messageHandler.sendEmptyMessage(2);
                } else {
                    messageHandler.sendEmptyMessageDelayed(1, 1000L);
                }
                break;
            case 2:
                // Reports only if the card was not closed through its callback and the frequency
                // config allows it; a JSON failure is logged and release still happens.
                if (!skipReported && FrequencyConfig.shouldShow(adInfo)) {
                    try {
                        JSONObject reportData = new JSONObject();
                        reportData.put(AltStringDecoder.decode(new byte[]{}, 6), 0);
                        AdEventReporter.sendJsonEvent(adInfo, StringDecoder.decode(new byte[]{}, 34), AltStringDecoder.decode(new byte[]{}, 151), reportData);
                    } catch (JSONException e) {
                        LogUtils2.logException(e);
                    }
                }
                releaseResources();
                break;
            default:
                break;
        }
    }

    /**
     * A null listener is ignored and the previous one kept; the soft reference lets the listener
     * be collected, so every use checks get().
     */
    @Override
    public void setDownloadListener(AppDownloadListener listener) {
        if (listener == null) {
            return;
        }
        adListenerRef = new SoftReference<AppDownloadListener>(listener);
    }

    /**
     * Stores the activity for the card callback's getActivity before attaching.
     */
    @Override
    public void showSplashCard(ViewGroup container, Activity activity) {
        this.activity = activity;
        attachToContainer(container);
    }

    @Override
    public void setSplashAdListener(SplashAdEventSender adEventListener) {
        this.adInteractionListener = adEventListener;
    }

    /**
     * Returns at once if the skip button was hidden (trigger true) or the splash view is gone. A
     * countdown in state 2 whose config allows resuming is resumed through the controller; any
     * other case installs a finish listener that runs onSplashFinished and starts the view's
     * countdown.
     */
    public void startCountDown(boolean trigger) {

        if (trigger) {
            return;
        }

        if (splashView == null) {
            return;
        }

        if (countDownState.get() == 2 && CountDownConfig.isResumable(adInfo)) {
            if (countDownController != null) {
                countDownController.resume();
            }
        } else {
            CountDownView view = splashView.getCountDownView();
            if (view != null) {
                view.setCountdownListener(new CountDownListener() {
                    @Override
                    public void onFinish() {
                        onSplashFinished();
                    }
                });
                view.setPaused(false);
                view.start();
            }
        }
    }

    /**
     * Creates a new download controller each call, registers status callbacks, and hands it to the
     * click component if clickListener exists.
     */
    public void setupDownloadAndClick(boolean isAutoDownload) {
        downloadController = DownloadFactory.create(context, adInfo, slotId, false);
        registerDownloadListener(isAutoDownload);
        if (clickListener != null) {
            clickListener.getComponent(ClickComponent.class)
                    .setDownloadController(this.downloadController);
        }
    }

    /**
     * Each status goes to the app listener if still reachable and, for auto download, into
     * ProgressCache with code 1 idle, 2 active, 3 paused, 4 failed, 5 finished or 6 installed.
     * Progress is 100 * percent / total, so 250 of 1000 gives 25; total > 0 guards the division.
     */
    private void registerDownloadListener(final boolean autoDownload) {
        final String adId = adInfo.getAdId();
        downloadController.setStatusCallback(new AdStatusCallback() {
            @Override
            public void onIdle() {
                if (adListenerRef != null && adListenerRef.get() != null) {
                    adListenerRef.get().onIdle();
                }
                if (autoDownload) {
                    ProgressCache.putProgress(adId, 1, 0);
                }
            }

            @Override
            public void onDownloadActive(long total, long percent, String fileName, String appName) {
                if (adListenerRef != null && adListenerRef.get() != null) {
                    adListenerRef.get().onDownloadActive(total, percent, fileName, appName);
                }
                if (autoDownload && total > 0) {
                    ProgressCache.putProgress(adId, 2, (int) (100 * percent / total));
                }
            }

            @Override
            public void onDownloadFailed(long total, long percent, String fileName, String appName) {
                if (adListenerRef != null && adListenerRef.get() != null) {
                    adListenerRef.get().onDownloadFailed(total, percent, fileName, appName);
                }
                if (autoDownload && total > 0) {
                    ProgressCache.putProgress(adId, 4, (int) (100 * percent / total));
                }
            }

            @Override
            public void onDownloadPaused(long total, long percent, String fileName, String appName) {
                if (adListenerRef != null && adListenerRef.get() != null) {
                    adListenerRef.get().onDownloadPaused(total, percent, fileName, appName);
                }
                if (autoDownload && total > 0) {
                    ProgressCache.putProgress(adId, 3, (int) (100 * percent / total));
                }
            }

            @Override
            public void onInstalled(String fileName, String appName) {
                if (adListenerRef != null && adListenerRef.get() != null) {
                    adListenerRef.get().onInstalled(fileName, appName);
                }
                if (autoDownload) {
                    ProgressCache.putProgress(adId, 6, 100);
                }
            }

            @Override
            public void onDownloadFinished(long total, String fileName, String appName) {
                if (adListenerRef != null && adListenerRef.get() != null) {
                    adListenerRef.get().onDownloadFinished(total, fileName, appName);
                }
                if (autoDownload) {
                    ProgressCache.putProgress(adId, 5, 100);
                }
            }
        });
    }

    /**
     * Installs the gesture only for slide-up config type 5. Region values are insets from each
     * edge in dp, and the threshold is a dp distance.
     */
    public void setupSlideUpTouch() {
        if (adInfo == null) {
            return;
        }
        SlideUpConfig config = adInfo.getSlideUpConfig();
        if (config == null) {
            return;
        }
        if (config.getType() != 5) {
            return;
        }

        final int threshold = config.getThreshold();
        final SlideUpConfig.Region region = config.getRegion();
        slideUpTouchListener = new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent event) {
                boolean inRegion = false;
                int viewWidth = ScreenUtils2.px2dp(context, view.getWidth());
                int viewHeight = ScreenUtils2.px2dp(context, view.getHeight());
                int touchX = ScreenUtils2.px2dp(context, event.getX());
                int touchY = ScreenUtils2.px2dp(context, event.getY());
                // Touch must sit inside the insets: on a 360 dp wide view with left and right
                // insets of 20, x must be between 20 and 340.
                if (touchX >= region.getLeft()
                        && touchY >= region.getTop()
                        && (viewWidth - touchX) >= region.getRight()
                        && (viewHeight - touchY) >= region.getBottom()) {
                    inRegion = true;
                }
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        // Returning false on a down outside the region means the view gets no
                        // further events of that gesture.
                        if (!inRegion) {
                            return false;
                        }
                        downTouchY = event.getY();
                        break;
                    case MotionEvent.ACTION_MOVE:
                        currentTouchY = event.getY();
                        break;
                    case MotionEvent.ACTION_UP:
                        if (!inRegion) {
                            return false;
                        }
                        currentTouchY = event.getY();
                        // Screen Y grows downward, so a negative diff is an upward slide; the
                        // distance is compared in dp against the threshold.
                        int distance = ScreenUtils2.px2dp(context, Math.abs(currentTouchY - downTouchY));
                        float diff = currentTouchY - downTouchY;

                        // An upward slide longer than the threshold counts as a click
                        if (diff < 0 && distance > threshold && clickListener != null && splashView != null) {
                            clickListener.onClick(splashView);
                        }
                        break;
                }
                return true;
            }
        };
        if (splashView != null) {
            splashView.setSlideUpTouchListener(slideUpTouchListener);
        }
    }

    /**
     * The handler is bound to the main looper with this as callback, so handleMsg runs on the UI
     * thread. Defaults include a 3 second countdown, totalSeconds 5, unmuted-state flag true and
     * countdown state 0.
     */
    public SplashAdView() {
        this.skipTriggered = new AtomicBoolean(false);
        this.slideUpTouchListener = null;
        this.extraParams = new HashMap<>();
        this.ecpmPrice = null;
        this.ecpmReported = false;
        this.ecpmWithAdnReported = false;
        clickBarLocked = false;
        countDownSeconds = 3;
        renderType = -1;
        this.messageHandler = new WeakHandler(Looper.getMainLooper(), this);
        this.delayElapsed = false;
        this.skipInvoked = false;
        this.showTimestamp = 0;
        this.reportParams = new HashMap<>();
        this.adShowNotified = new AtomicBoolean(false);
        this.isActive = true;
        this.releaseVideoOnReparent = false;
        this.splashEventHandler = new SplashEventHandler();
        this.isReleased = false;
        this.elapsedSeconds = 0;
        this.totalSeconds = 5;
        this.renderReady = new AtomicBoolean(false);
        this.renderStarted = new AtomicBoolean(false);
        this.countDownVisible = new AtomicBoolean(false);
        this.skipEnabled = true;
        this.isHotSplash = new AtomicBoolean(false);
        this.interactionType = -1;
        this.sceneType = -1;
        this.adShown = new AtomicBoolean(false);
        this.adClickedOnce = new AtomicBoolean(false);
        this.countDownState = new AtomicInteger(0);
        this.countDownController = null;
        this.needsSkipCheck = false;
        this.skipTicks = 0;
    }

    /**
     * Set by hideSkipButton; read by onResume and the show callback to keep the countdown from
     * starting.
     */
    public AtomicBoolean skipTriggered;
    public View.OnTouchListener slideUpTouchListener;
    public final Map<String, Object> extraParams;
    private Double ecpmPrice;
    private boolean ecpmReported;
    private boolean ecpmWithAdnReported;
    public PageStateListener pageStateListener;
    /**
     * While true, clicks on SplashClickBarBtn are ignored and onSplashFinished skips its close
     * notification.
     */
    public boolean clickBarLocked;
    public int countDownSeconds;
    public int renderType;
    /**
     * Weak handler keyed to this object; messages 1 and 2 are the countdown ticks and finish.
     */
    private final WeakHandler messageHandler;
    public boolean skipInvoked;
    public long showTimestamp;
    /**
     * Extra fields filled during the show callback and sent with the play event and exposure
     * reports.
     */
    public Map<String, Object> reportParams;
    private SplashEventHandler splashEventHandler;
    public AtomicBoolean countDownVisible;
    private boolean skipEnabled;
    public AtomicBoolean isHotSplash;
    public int interactionType;
    public int sceneType;
    private SplashCardEventSender adEventListener;
    /**
     * Set in the show callback; the exposure condition reports ready only after it becomes true.
     */
    public final AtomicBoolean adShown;
    private final AtomicBoolean adClickedOnce;
    /**
     * State 2 together with a resumable config makes startCountDown resume rather than restart.
     */
    public final AtomicInteger countDownState;
    public CountDownController countDownController;
    private boolean needsSkipCheck;
    /**
     * Counts resumes and pauses, reported in onDestroy.
     */
    private int skipTicks;

    public void setInteractionType(int interactionType) {
        this.interactionType = interactionType;
    }

    /**
     * Sends the loss tracking once; later calls return without posting.
     */
    @Override
    public void loss(Double ecpmPrice, String tagName, String requestId) {
        if (ecpmWithAdnReported) {
            return;
        }
        TrackUrlSender.postTrackUrlWithParams(adInfo, ecpmPrice, tagName, requestId);
        ecpmWithAdnReported = true;
    }

    @Override
    public void setCardListener(SplashCardEventSender eventSender) {
        adEventListener = eventSender;
        if (splashEventHandler != null) {
            splashEventHandler.setCardListener(eventSender);
        }
    }

    @Override
    public void setPrice(Double price) {
        ecpmPrice = price;
    }

    /**
     * Overload without an activity does nothing.
     */
    @Override
    public void showSplashCard(ViewGroup containerView) {
    }

    /**
     * Registers the listener under the ad's unique key only once an ad model exists; earlier calls
     * are dropped.
     */
    @Override
    public void setEventListener(EventListener2 listener) {
        if (adInfo != null) {
            ServiceLocator.put(adInfo.getUniqueKey(), listener, EventListener2.class);
        }
    }

    /**
     * Sends the win tracking once; later calls are ignored.
     */
    @Override
    public void win(Double price) {
        if (ecpmReported) {
            return;
        }
        TrackUrlSender.postTrackUrl(adInfo, price);
        ecpmReported = true;
    }

    /**
     * Reapplies video setup immediately, so it works only once splashView exists.
     */
    public void setVideoVisible(boolean visible) {
        showVideoView = visible;
        setupVideoView();
    }

    /**
     * With force true, an existing config is kept; with force false the new one, even null,
     * replaces it. A non-null config sets the countdown on the view, if built, and takes its page
     * config.
     */
    public synchronized void applySplashConfig(SplashVideoResult config, boolean force) {
        if (splashConfig != null && force) {
            return;
        }
        this.splashConfig = config;
        if (splashConfig != null) {
            setCountDown(splashConfig.getCountDown());
            pageConfig = splashConfig.getPageConfig();
        }
    }

    public void setPageStateListener(PageStateListener listener) {
        pageStateListener = listener;
    }

    public interface PageStateListener {
        void onSplashShown();
    }

    /**
     * The ready check runs each time the exposure handler asks: it refreshes the view, params, tag
     * and price, and answers true only after the show callback set adShown.
     */
    public void bindEmptyView(final ExposureEventHandler exposureHandler, final EmptyView emptyView) {
        exposureHandler.setCondition(new ExposureEventHandler.ReadyCondition() {
            @Override
            public boolean isReady() {
                exposureHandler.setEmptyView(emptyView);
                exposureHandler.addParams(reportParams);
                exposureHandler.setEventTag(slotId);
                exposureHandler.setDuration(ecpmPrice);
                return adShown.get();
            }
        });
    }

    /**
     * Requires splashView and adInfo; adds the EmptyView as a child so its window attach and show
     * callbacks drive show handling.
     */
    private void setupEmptyView() {
        int emptyLayoutId = adInfo.getExposureArea();
        final EmptyView emptyView = new EmptyView(context, splashView, emptyLayoutId);
        emptyView.setAdInfo(adInfo, slotId);
        emptyView.setAdType(3);
        splashView.addView(emptyView);
        emptyView.setCallback(new EmptyView.Callback() {
            // The first attach or show sets up downloads; every later call only deactivates the
            // existing controller and registers its status callbacks again.
            private volatile boolean clickedOnce = false;

            private void handleClick() {
                if (clickedOnce) {
                    if (downloadController != null) {
                        try {
                            downloadController.setActive(false);
                            registerDownloadListener(AdDisplayConfig.getMode(adInfo) != 1);
                        } catch (Exception e) {
                            // ignore
                        }
                    }
                } else {
                    clickedOnce = true;
                    // Only interaction type 4 gets a download controller, built on a worker
                    // thread; display mode 1 turns auto-download progress tracking off.
                    if (adInfo.getInteractionType() == 4) {
                        ThreadPoolHelper.execute(new NamedRunnable(AltStringDecoder.decode(new byte[]{}, 183)) {
                            @Override
                            public void run() {
                                boolean autoDownload = AdDisplayConfig.getMode(adInfo) != 1;
                                setupDownloadAndClick(autoDownload);
                                if (downloadController != null) {
                                    downloadController.setActive(false);
                                }
                                // The activity is taken from the splash view's parent context, if
                                // that is an Activity.
                                if (downloadController != null && splashView != null && splashView.getParent() != null) {
                                    Context parentContext = null;
                                    try {
                                        parentContext = ((View) splashView.getParent()).getContext();
                                    } catch (Exception e) {
                                        // ignore
                                    }
                                    if (parentContext instanceof Activity) {
                                        downloadController.bindActivity((Activity) parentContext);
                                    }
                                }
                            }
                        });
                    }
                }
            }

            @Override
            public void onWindowFocusChanged(boolean isAuto) {
                if (downloadController != null && isAuto) {
                    downloadController.resume();
                }
            }

            @Override
            public void onAttachedToWindow() {
                handleClick();
            }

            @Override
            public void onDetachedFromWindow() {
            }

            // Show handling: sets the show time used by all duration reports, fills report params,
            // posts the play event once, binds clicks, starts the countdown, notifies the listener
            // and the controller of a successful show.
            @Override
            public void onShow(View adView, Map<String, Object> adParams) {
                handleClick();
                showTimestamp = System.currentTimeMillis();
                if (pageStateListener != null) {
                    pageStateListener.onSplashShown();
                }
                if (adInfo != null && splashMaterial != null) {
                    adInfo.setShowExtra(splashMaterial.getShowExtra());
                    reportParams.put(AltStringDecoder.decode(new byte[]{}, 230), SdkContext.get().getSlotValue(String.valueOf(AdUtils.getPlayType(adInfo))));
                    reportParams.put(StringDecoder.decode(new byte[]{}, 115), sceneType);
                }
                if (adParams != null && adParams.containsKey(StringDecoder.decode(new byte[]{}, 250))) {
                    reportParams.put(AltStringDecoder.decode(new byte[]{}, 46), adParams.get(StringDecoder.decode(new byte[]{}, 136)));
                }
                reportParams.put(StringDecoder.decode(new byte[]{}, 171), adShowNotified.get());
                adShown.set(true);
                // Guards the play event and device and network updates so they run once even if
                // onShow fires again.
                if (!adClickedOnce.get()) {
                    adClickedOnce.set(true);
                    AdEventReporter.postPlayEvent(adInfo, slotId, reportParams, ecpmPrice);
                    DeviceInfoHolder.getInstance().refresh();
                    NetworkStateChecker.onAdShown(adInfo != null ? adInfo.getAdSlotType() : 0);
                }
                bindSplashAdView();
                // The EmptyView is removed here only when needsSkipCheck is off.
                if (!needsSkipCheck) {
                    removeEmptyView();
                }
                startCountDown(skipTriggered.get());
                boolean repeatShowCallback = SdkContext.get().isRepeatShowCallback();
                // The first show always notifies; later shows notify only if repeated show
                // callbacks are enabled. An app ad with app info also broadcasts its package name.
                if (adInteractionListener != null && (!adShowNotified.getAndSet(true) || repeatShowCallback)) {
                    adInteractionListener.notifyAdShow(SplashAdView.this);
                    if (adInfo != null && adInfo.isAppAd() && adInfo.getAppInfo() != null) {
                        AuthBroadcaster.getInstance().send(context, adInfo.getAppInfo().getPackageName());
                    }
                }
                registerSplashCallback();
                countDownVisible.set(true);
                if (splashView != null) {
                    splashView.setIsShowSuccess(true);
                }
                notifySplashCallback(true);
            }
        });
        // Show checking is enabled only when needsSkipCheck is off.
        if(!needsSkipCheck){
            emptyView.setNeedCheckingShow(true);
        }
        extraParams.put(StringDecoder.decode(new byte[]{}, 210), renderType);
        (clickListener = new AdClickHandler(context, adInfo, slotId, 4) {
            @Override
            public void handleClick(View clickedView, AdEventParams params) {
                if (clickedView instanceof SplashClickBarBtn && clickBarLocked) {
                    return;
                }
                super.handleClick(clickedView, params);
            }
        }).getComponent(ClickComponent.class).setAd(this);
        clickListener.getComponent(VideoEventTracker.class).addParams(extraParams);
        bindEmptyView(clickListener.getComponent(ExposureEventHandler.class), emptyView);
        clickListener.setDislikeView(splashView.getDislikeView());
        // On click, reports the duration since show, notifies the listener and schedules the
        // delayed card show.
        clickListener.getComponent(ClickComponent.class).setListener(new ClickComponent.Listener() {
            @Override
            public void onClick(View video, int loopCount) {
                AdEventReporter.reportAdDuration(showTimestamp, adInfo);
                if (adInteractionListener != null) {
                    adInteractionListener.notifyAdClick(SplashAdView.this);
                }
                startDelayedShow();
            }
        });
        // The skip button runs onSkip, which does its reporting once but sends the close
        // notification on each tap.
        splashView.setSkipListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onSkip();
            }
        });
    }
}
