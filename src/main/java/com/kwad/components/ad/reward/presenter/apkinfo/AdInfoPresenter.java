/*
 * Runs the native and web app-info cards on the reward page and grants the reward once the
 * advertised app has been installed and enough time has passed. onBind does nothing for
 * unsupported templates. Otherwise it reads the ad info and delay, registers for
 * foreground/background changes, reward-verify events and package installs, creates a task group
 * that is also stored on the page context, and builds the optional side area and the main card. An
 * install of the ad's package completes the click task. After that, coming back to the foreground
 * more than delaySeconds after the start time completes the duration task and notifies reward
 * verification. onUnbind removes the listeners and releases the cards.
 */
package com.kwad.components.ad.reward.presenter.apkinfo;

import com.app.codec.strings.StringDecoder;

import runtime.support.codec.bytes.text.ByteStringDecoder;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.Toast;

import androidx.annotation.Nullable;

import app.util3.AppUtils;

import com.kwad.components.ad.reward.RewardPageContext;
import com.kwad.components.ad.reward.RewardVerifyManager;
import com.kwad.components.ad.reward.apkinfo.ApkInfoCard;
import com.kwad.components.ad.reward.apkinfo.CardWebViewPresenter;
import com.kwad.components.ad.reward.apkinfo.StartButtonTextListener;
import com.kwad.components.ad.reward.apkinfo.WebViewPresenter;
import com.kwad.components.ad.reward.config.RewardConfig;
import com.kwad.components.ad.reward.listener.RewardVerifyListener;
import com.kwad.components.ad.reward.presenter.BasePresenter;
import com.kwad.components.ad.reward.task.TaskFactory;
import com.kwad.components.ad.reward.task.flow.TaskGroup;
import com.kwad.sdk.R;
import com.kwad.sdk.app.AppPackageMonitor;
import com.kwad.sdk.app.PackageStatusListener;
import com.kwad.sdk.core.lifecycle.ActivityCallback;
import com.kwad.sdk.core.lifecycle.ActivityCallbackManager;
import com.kwad.sdk.core.lifecycle.LifecycleListener;
import com.kwad.sdk.core.log.Logger2;
import com.kwad.sdk.core.response.adinfo.AdInfoHelper;
import com.kwad.sdk.core.response.adinfo.AdInfoUtils;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.core.view.AdBaseFrameLayout;
import com.kwad.sdk.core.webview.KsAdWebView;
import com.kwad.sdk.core.webview.handler.listener.WebViewLoadListener;
import com.kwad.sdk.core.webview.handler.model.TemplateResponse;
import com.kwad.sdk.utils.SystemUtils;
import com.kwad.sdk.utils.Task;
import com.kwad.sdk.utils.ToastUtil;
import com.kwad.sdk.widget.CardClickListener;
import com.kwad.sdk.widget.ClickAreaHelper;
import com.kwad.sdk.widget.KSFrameLayout;

public final class AdInfoPresenter extends BasePresenter implements ApkInfoCard.ActionListener, PackageStatusListener, WebViewLoadListener, CardClickListener {
    private static float sRatio = 0.4548105f;
    @Nullable
    private WebViewPresenter webViewPresenter;
    private ViewGroup apkInfoCardContainer;
    private CardWebViewPresenter cardWebViewPresenter;
    private AdInfo mAdInfo;
    private ApkInfoCard cardPresenter;
    @Nullable
    private ViewGroup apkInfoAreaContainer;
    @Nullable
    private ApkInfoCard areaPresenter;
    /**
     * Created on each bind and also published as pageContext.rewardVerifyHelper, which
     * onPackageInstalled reads; onUnbind sets that shared reference back to null.
     */
    private TaskGroup rewardVerifyHelper;

    /**
     * Starts at 15 and is replaced from RewardConfig in onBind; isRewardTimeUp multiplies it by
     * 1000 to compare against milliseconds.
     */
    private int delaySeconds = 15;

    /**
     * A negative value means no start time has been recorded yet, and isRewardTimeUp returns false
     * until one is. It is set when the app goes to the background after the click task is done, or
     * when the install lands while the app is not in the foreground.
     */
    private long backgroundTimeMillis = -1;
    /**
     * Only set after the time-up toast, so the not-yet toast can repeat on every return to the
     * foreground while the time-up toast appears once.
     */
    private boolean hasShownToast = false;

    /**
     * Once the reward is verified, the main card is stopped only for advanced templates, while the
     * side area card is stopped whenever it exists.
     */
    private final RewardVerifyListener mRewardVerifyListener = new RewardVerifyListener() {
        @Override
        public final void onRewardVerify() {
            if (cardPresenter != null) {
                if (RewardPageContext.isAdvancedTemplate(pageContext.mAdTemplate)) {
                    cardPresenter.stopPresenter();
                }
            }
            if (areaPresenter != null) {
                areaPresenter.stopPresenter();
            }
        }
    };
    /**
     * Both transitions feed checkRewardVerify, with false for going to the background and true for
     * coming back.
     */
    private LifecycleListener backgroundListener = new ActivityCallback() {
        @Override
        public void onBackToBackground() {
            super.onBackToBackground();
            checkRewardVerify(false);
        }

        @Override
        public void onBackToForeground() {
            super.onBackToForeground();
            checkRewardVerify(true);
        }
    };

    @Override
    public final void onBind() {
        super.onBind();
        Logger2.d(StringDecoder.decode(new byte[]{}, 80), ByteStringDecoder.decode(new byte[]{}, 56));
        // An unsupported template returns before any listener is registered, so all presenters and
        // the task group stay null.
        if (!RewardPageContext.isSupportedTemplate(pageContext.mAdTemplate)) {
            return;
        }
        mAdInfo = AdInfoHelper.getAdInfo(pageContext.mAdTemplate);
        delaySeconds = RewardConfig.getDelaySeconds();
        // initialize is called before every use of ActivityCallbackManager here, including the
        // unregister in onUnbind and the foreground check in onPackageInstalled.
        ActivityCallbackManager.initialize();
        ActivityCallbackManager.register(backgroundListener);
        RewardVerifyManager.getInstance().addRewardVerifyListener(mRewardVerifyListener);
        rewardVerifyHelper = TaskFactory.createTaskGroup();
        pageContext.rewardVerifyHelper = rewardVerifyHelper;
        // Install state is checked once at bind time and again on every foreground/background
        // change in checkRewardVerify.
        TaskGroup.checkInstallState(rewardVerifyHelper, getContext(), pageContext.mAdTemplate);
        AdBaseFrameLayout root = (AdBaseFrameLayout) findViewById(R.id.ksad_root_container);

        // The side area exists only in some layouts; when it is absent, areaPresenter and
        // webViewPresenter stay null, which the null checks in the listener and in onUnbind rely
        // on.
        apkInfoAreaContainer = (ViewGroup) findViewById(R.id.ksad_activity_apk_info_area_native);
        if (apkInfoAreaContainer != null) {
            apkInfoAreaContainer.setVisibility(View.GONE);

            areaPresenter = new ApkInfoCard(apkInfoAreaContainer);
            areaPresenter.setApkDownloadHelper(pageContext.mApkDownloadHelper);
            areaPresenter.setActionListener(this);
            areaPresenter.bindData(pageContext.mAdTemplate, false);

            KSFrameLayout webViewContainer = (KSFrameLayout) findViewById(R.id.ksad_right_area_webview_container);
            webViewContainer.setWidthBasedRatio(false);

            final KsAdWebView webView = (KsAdWebView) findViewById(R.id.ksad_right_area_webview);
            webViewPresenter = new WebViewPresenter(webView, apkInfoAreaContainer, pageContext.mApkDownloadHelper, this);
            webViewPresenter.bindData(pageContext.mAdTemplate, root);
        }
        // Registered after the task group exists, because onPackageInstalled uses it through the
        // page context.
        AppPackageMonitor.getInstance().addListener(this);
        initApkInfoCard(root);
    }

    @Override
    public final void onUnbind() {
        super.onUnbind();
        Logger2.d(StringDecoder.decode(new byte[]{}, 208), StringDecoder.decode(new byte[]{}, 47));
        ActivityCallbackManager.initialize();
        ActivityCallbackManager.unregister(backgroundListener);
        RewardVerifyManager.getInstance().removeRewardVerifyListener(mRewardVerifyListener);
        AppPackageMonitor.getInstance().removeListener(this);
        if (cardWebViewPresenter != null) {
            cardWebViewPresenter.release();
            cardWebViewPresenter = null;
        }
        if (areaPresenter != null) {
            areaPresenter.release();
        }
        pageContext.rewardVerifyHelper = null;
    }

    /**
     * Returns early when SystemUtils reports no app-info support, leaving cardPresenter and
     * cardWebViewPresenter null. The stub must be inflated before the card views inside it can be
     * found.
     */
    private void initApkInfoCard(final AdBaseFrameLayout root) {
        getContext();
        if (!SystemUtils.isApkInfoSupported()) {
            Logger2.d(StringDecoder.decode(new byte[]{}, 160), StringDecoder.decode(new byte[]{}, 23));
            return;
        }
        ViewStub apkCardStub = (ViewStub) findViewById(R.id.ksad_reward_apk_info_stub);
        apkCardStub.inflate();
        apkInfoCardContainer = (ViewGroup) findViewById(R.id.ksad_reward_apk_info_card_native_container);
        apkInfoCardContainer.setClickable(true);
        // Attaches this presenter as the click listener for the card container, so card clicks are
        // reported through reportAdClick(true).
        new ClickAreaHelper(apkInfoCardContainer, this);

        final KSFrameLayout cardRoot = (KSFrameLayout) findViewById(R.id.ksad_reward_apk_info_card_root);
        cardRoot.setRadius(getContext().getResources().getDimension(R.dimen.ksad_reward_apk_info_card_step_icon_radius));
        float cardHeight = getContext().getResources().getDimension(R.dimen.ksad_reward_apk_info_card_height);

        cardRoot.post(new Task() {
            @Override
            public final void doTask() {
                cardRoot.getHeight();
            }
        });

        apkInfoCardContainer = (ViewGroup) findViewById(R.id.ksad_reward_apk_info_card_native_container);
        cardPresenter = new ApkInfoCard(apkInfoCardContainer);
        cardPresenter.setApkDownloadHelper(pageContext.mApkDownloadHelper);
        cardPresenter.setActionListener(this);
        cardPresenter.bindData(pageContext.mAdTemplate, false);

        final KsAdWebView webView = (KsAdWebView) findViewById(R.id.ksad_reward_apk_info_card_h5);
        cardWebViewPresenter = new CardWebViewPresenter(webView, apkInfoCardContainer, pageContext.mApkDownloadHelper, this);
        // Changes to the web card's start button text are mirrored onto the native card, so both
        // show the same label and status.
        cardWebViewPresenter.setStartButtonTextListener(new StartButtonTextListener() {
            @Override
            public final void onStartButtonTextChanged(String startButtonStr, int status) {
                AdInfo info = AdInfoHelper.getAdInfo(pageContext.mAdTemplate);
                String suffix = StringDecoder.decode(new byte[]{}, 184);
                AppUtils.logIntAppend(new StringBuilder(StringDecoder.decode(new byte[]{}, 12)), info.status, suffix);
                cardPresenter.setStartButtonText(startButtonStr, status);
            }
        });
        cardWebViewPresenter.bindData(pageContext.mAdTemplate, root);
    }

    @Override
    public final void onAreaClick(View view) {
        if (AdInfoHelper.isApkAd(pageContext.mAdTemplate)) {
            reportAdClick(false);
        }
    }

    @Override
    public final void onWebViewLoaded(@Nullable TemplateResponse data) {

    }

    /**
     * Card actions report action type 1 and area actions report 153; every report passes 1 as both
     * the first and the last argument.
     */
    @Override
    public final void onInstallAction(boolean isCard, int extra) {
        int actionType = isCard ? 1 : 153;
        pageContext.reportInstallAction(1, getContext(), actionType, 1);
    }

    @Override
    public final void onCardClick(View view) {
        reportAdClick(true);
    }

    @Override
    public void onPackageInstalled(String packageName) {
        // Installs of any package other than the ad's own are ignored.
        if (!TextUtils.equals(AdInfoUtils.getAppPackageName(mAdInfo), packageName)) {
            return;
        }
        if (pageContext.rewardVerifyHelper != null && RewardPageContext.isSupportedTemplate(pageContext.mAdTemplate)) {
            // Marks the click task done. If the install finishes while the app is in the
            // background, the timer starts here, because onBackToBackground already ran before the
            // task was complete and recorded nothing.
            pageContext.rewardVerifyHelper.completeClickTask();
            ActivityCallbackManager.initialize();
            if (!ActivityCallbackManager.isAppOnForeground()) {
                backgroundTimeMillis = System.currentTimeMillis();
            }
        }
    }

    @Override
    public final void onPackageRemoved(String packageName) {
    }

    /**
     * Refreshes install state and then branches. If the click task is done, a return to the
     * foreground grants the reward when the time is up and shows a toast, while going to the
     * background restarts the timer. Because each trip to the background overwrites the start
     * time, the delay has to pass within a single background period. If the click task is not
     * done, only a return to the foreground shows the not-yet toast.
     */
    private void checkRewardVerify(boolean isForeground) {
        TaskGroup.checkInstallState(rewardVerifyHelper, getContext(), pageContext.mAdTemplate);
        if (rewardVerifyHelper.isClickTaskCompleted()) {
            if (isForeground) {
                boolean isTimeUp = isRewardTimeUp();
                if (isTimeUp) {
                    if (rewardVerifyHelper != null) {
                        rewardVerifyHelper.completeDurationTask();
                        // Both the global manager, which reaches this class's own listener, and
                        // the page context's listener are told of the verified reward.
                        RewardVerifyManager.getInstance().notifyRewardVerify();
                        pageContext.rewardVerifyListener.onRewardVerify();
                    }
                }
                showRewardToast(isTimeUp);
            } else {
                backgroundTimeMillis = System.currentTimeMillis();
            }
            return;
        }
        if (isForeground) {
            showRewardToast(false);
        }
    }

    /**
     * Uses a strict comparison against delaySeconds in milliseconds. With 15 seconds and a start
     * at time t, a return at t+16000 gives 16000 > 15000, which is true, while a return at exactly
     * t+15000 gives false. A value of -1 always gives false.
     */
    private boolean isRewardTimeUp() {
        Logger2.d(ByteStringDecoder.decode(new byte[]{}, 166), StringDecoder.decode(new byte[]{}, 57) + backgroundTimeMillis);
        if (backgroundTimeMillis < 0) {
            return false;
        }
        return System.currentTimeMillis() - backgroundTimeMillis > delaySeconds * 1000;
    }

    /**
     * Picks one of two messages by isTimeUp and shows nothing once hasShownToast is set.
     */
    private void showRewardToast(boolean isTimeUp) {
        Logger2.d(StringDecoder.decode(new byte[]{}, 131),
                StringDecoder.decode(new byte[]{}, 64) + hasShownToast + ByteStringDecoder.decode(new byte[]{}, 249) + isTimeUp);
        if (hasShownToast) {
            return;
        }

        String toastString = isTimeUp
                ? StringDecoder.decode(new byte[]{102, -25, 72, -96, 62, -100, 97, 118, -41, 95, -42, -12, 89, -103, 90, 37,
                27, 61, 121, -68, -13, 0, 103, 2, -51, -11, 43, -68, -68, -114, -87, 12, -109, 75, -121, -115, -32, -127,
                -59, -5, 126, 116, -29, 32, 89, -35}, 140)
                : StringDecoder.decode(new byte[]{21, -122, 10, -30, 123, -59, 56, 47, -125, 10, -113, -72, 20, -26, 4, 116,
                118, 87, 16, -59, -68, 66, 14, 115, -75, -111, 68, -48, -51, -55, -28, 119, -5, 46, -22, -38, -70, -5,
                -68, -125, 27, 7, -109, 118, 31, -101}, 222);
        ToastUtil.showToast(getContext(), toastString);
        if (isTimeUp) {
            hasShownToast = true;
        }
    }

    /**
     * Uses the same action-type mapping as onInstallAction (1 for the card, 153 otherwise) but
     * reports through reportAction instead of reportInstallAction.
     */
    private void reportAdClick(boolean isCard) {
        int actionType = isCard ? 1 : 153;
        pageContext.reportAction(1, getContext(), actionType, 1);
    }
}
