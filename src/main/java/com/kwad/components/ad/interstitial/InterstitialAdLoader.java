/*
 * Loads interstitial ads for a scene and hands them to the caller's listener. loadInterstitialAd
 * first requires the SDK environment to be initialized. It then converts the scene, tags it with
 * ad style 23 and sends one request through the shared load manager with an inline load listener.
 * On success that listener filters the returned templates, keeping a video template only if its
 * material preloaded or ConfigHosts.isInterstitialFilterEnabled() returns true, and wraps the
 * survivors as interstitial ads; every failure path goes through onError. Callbacks to the
 * caller's listener are posted through ExceptionUtils.runOnUiThread.
 */
package com.kwad.components.ad.interstitial;

import shield.strings.codec.text.decoder.StringDecoder;

import android.os.SystemClock;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.kwad.components.ad.KsAdLoadManager;
import com.kwad.components.core.animation.AnimationManager;
import com.kwad.components.core.ui.presenter.call.CallButtonPresenter;
import com.kwad.components.core.request.AdLoadListener;
import com.kwad.components.core.request.model.AdRequest;
import com.kwad.components.core.request.model.ImpInfo;
import com.kwad.components.ad.interstitial.report.InterstitialReportManager;
import com.kwad.components.ad.interstitial.report.realtime.InterstitialRealTimeReporter;
import com.kwad.components.ad.interstitial.preload.MaterialPreloader;
import com.kwad.sdk.api.KsInterstitialAd;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsScene;
import com.kwad.sdk.commercial.actions.SceneReporter;
import com.kwad.sdk.core.config.ConfigHosts;
import com.kwad.sdk.core.log.Logger;
import com.kwad.sdk.core.network.ErrorCode;
import com.kwad.sdk.core.response.adinfo.AdTemplateHelper;
import com.kwad.sdk.core.response.adinfo.AdInfoUtils;
import com.kwad.sdk.core.response.adinfo.AdResultHelper;
import com.kwad.sdk.core.response.adinfo.CloseButtonPresenter;
import com.kwad.sdk.core.response.model.AdResultData;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.kwad.sdk.components.ComponentCenter;
import com.kwad.sdk.internal.api.SceneImpl;
import com.kwad.sdk.SdkEnvironment;
import com.kwad.sdk.utils.DebugLogger;
import com.kwad.sdk.utils.ExceptionUtils;
import com.kwad.sdk.utils.Task;
import com.shield.text.codec.ByteStringDecoder;

import java.util.ArrayList;
import java.util.List;

public final class InterstitialAdLoader {
    /**
     * Returns nothing; the outcome reaches the caller only through listener callbacks, and
     * onRequestResult can come before a later onError when every template is filtered out.
     */
    public static void loadInterstitialAd(@NonNull final KsScene scene, @NonNull final KsLoadManager.InterstitialAdListener listener) {
        // An uninitialized SDK fails fast: the error is logged, the listener gets NETWORK_ERROR on
        // the UI thread, and no request is sent.
        if (!SdkEnvironment.getInstance().isInitialized()) {
            Logger.error(StringDecoder.decode(new byte[]{}, 186),
                    ByteStringDecoder.decode(new byte[]{}, 253));
            ExceptionUtils.runOnUiThread(new Task() {
                @Override
                public final void doTask() {
                    listener.onError(ErrorCode.NETWORK_ERROR.errorCode,
                            ErrorCode.NETWORK_ERROR.msg + StringDecoder.decode(new byte[]{}, 196));
                }
            });
            return;
        }
        // The converted scene is shared by the request, the reports and any template that lacks
        // its own scene.
        final SceneImpl sceneImpl = SceneImpl.covert(scene);
        SceneReporter.reportAdNum(sceneImpl);
        // The result of checkScene decides whether the request asks for preloading through
        // setNeedPreload.
        final boolean checkScene = AnimationManager.getInstance().checkScene(
                sceneImpl, ByteStringDecoder.decode(new byte[]{}, 75));
        final long elapsedRealtime = SystemClock.elapsedRealtime();
        // Ad style 23 is set before the scene is wrapped into ImpInfo below.
        sceneImpl.setAdStyle(23);
        // Load start is reported by position id, and onError reports load errors under the same
        // id.
        InterstitialReportManager.getInstance().reportLoadStart(sceneImpl.getPosId());
        KsAdLoadManager.getInstance().loadAd(new AdRequest.Builder()
                .impInfo(new ImpInfo(sceneImpl))
                .setNeedPreload(checkScene)
                .setLoadListener(new AdLoadListener() {
                    @Override
                    public final void onSuccess(@NonNull final AdResultData data_, final boolean fromCache) {
                        final List<AdTemplate> adTemplateList = data_.getAdTemplateList();
                        // An empty template list counts as failure, and a non-empty testErrorMsg
                        // from the response replaces the default NETWORK_ERROR message; onError
                        // here is this listener's own method, so the error is both reported and
                        // passed to the caller.
                        if (adTemplateList.isEmpty()) {
                            onError(ErrorCode.NETWORK_ERROR.errorCode,
                                    TextUtils.isEmpty(data_.testErrorMsg) ? ErrorCode.NETWORK_ERROR.msg : data_.testErrorMsg);
                            DebugLogger.log(StringDecoder.decode(new byte[]{}, 192),
                                    StringDecoder.decode(new byte[]{}, 47));
                            return;
                        }
                        // The caller gets the raw template count before filtering, so it can
                        // exceed the number of ads delivered later.
                        ExceptionUtils.runOnUiThread(new Task() {
                            @Override
                            public final void doTask() {
                                try {
                                    listener.onRequestResult(adTemplateList.size());
                                } catch (Throwable e) {
                                    Logger.printStackTraceOnly(e);
                                }
                            }
                        });
                        try {
                            if (ComponentCenter.get(CallButtonPresenter.class) != null) {
                                ComponentCenter.get(CallButtonPresenter.class);
                                adTemplateList.get(0);
                                AdTemplateHelper.getAdInfo(adTemplateList.get(0));
                            }
                        } catch (Exception e) {
                            // ignored
                        }
                        // Load success and the later cache success are both reported against the
                        // first template, which the emptiness check above guarantees exists.
                        InterstitialReportManager.getInstance()
                                .reportLoadSuccess(adTemplateList.get(0), fromCache);
                        SceneReporter.reportCount(sceneImpl, adTemplateList.size());
                        final long elapsedRealtime = SystemClock.elapsedRealtime();
                        final List<KsInterstitialAd> interstitialAdList = new ArrayList<>();
                        // A multi-template result stays one ad whose template list is replaced by
                        // the filtered list; otherwise each kept template is split into its own
                        // result and becomes a separate ad.
                        if (AdResultHelper.isMultiTemplate(data_)) {
                            ArrayList arrayList = new ArrayList();
                            // Null entries are skipped, and a template with no scene inherits this
                            // request's scene.
                            for (AdTemplate adTemplate : adTemplateList) {
                                if (adTemplate != null) {
                                    if (adTemplate.mAdScene == null) {
                                        adTemplate.mAdScene = sceneImpl;
                                    }
                                    String videoUrl = AdInfoUtils.getVideoUrl(AdTemplateHelper.getAdInfo(adTemplate));
                                    // Render info is reported only for templates that
                                    // CloseButtonPresenter.isDirect rejects.
                                    if (!CloseButtonPresenter.isDirect(adTemplate)) {
                                        InterstitialRealTimeReporter.getInstance().reportRenderInfo(adTemplate);
                                    }
                                    // Templates without a video URL are kept unconditionally,
                                    // while video templates are preloaded first, so the download
                                    // status and size are recorded even when the filter flag alone
                                    // would keep them. For example, with the flag off, one
                                    // template without video, one whose preload succeeds and one
                                    // whose preload fails leave two templates.
                                    if (!TextUtils.isEmpty(videoUrl)) {
                                        boolean preloadMaterial = MaterialPreloader.preloadMaterial(adTemplate);
                                        if (ConfigHosts.isInterstitialFilterEnabled() || preloadMaterial) {
                                            arrayList.add(adTemplate);
                                        }
                                    } else {
                                        arrayList.add(adTemplate);
                                    }
                                }
                            }
                            // This branch always adds exactly one ad, even from an empty filtered
                            // list, so the empty check below can only fire after the split branch.
                            data_.setAdTemplateList(arrayList);
                            interstitialAdList.add(InterstitialResultFactory.create(data_));
                        } else {
                            for (AdTemplate adTemplate : adTemplateList) {
                                if (adTemplate != null) {
                                    if (adTemplate.mAdScene == null) {
                                        adTemplate.mAdScene = sceneImpl;
                                    }
                                    String videoUrl = AdInfoUtils.getVideoUrl(AdTemplateHelper.getAdInfo(adTemplate));
                                    if (!CloseButtonPresenter.isDirect(adTemplate)) {
                                        InterstitialRealTimeReporter.getInstance().reportRenderInfo(adTemplate);
                                    }
                                    // The split result is built before the keep decision, so it is
                                    // made even for a template that is then dropped.
                                    AdResultData adResultData = AdResultHelper.splitResult(data_, adTemplate);
                                    if (!TextUtils.isEmpty(videoUrl)) {
                                        boolean preloadMaterial = MaterialPreloader.preloadMaterial(adTemplate);
                                        if (ConfigHosts.isInterstitialFilterEnabled() || preloadMaterial) {
                                            interstitialAdList.add(InterstitialResultFactory.create(adResultData));
                                        }
                                    } else {
                                        interstitialAdList.add(InterstitialResultFactory.create(adResultData));
                                    }
                                }
                            }
                        }
                        // Reached when every template was null or dropped; it is reported as a
                        // network error both to the load reports and to the real-time reporter.
                        if (interstitialAdList.size() == 0) {
                            onError(ErrorCode.NETWORK_ERROR.errorCode,
                                    TextUtils.isEmpty(data_.testErrorMsg) ? ErrorCode.NETWORK_ERROR.msg : data_.testErrorMsg);
                            InterstitialRealTimeReporter.getInstance()
                                    .reportNetworkError(ErrorCode.NETWORK_ERROR);
                            DebugLogger.log(ByteStringDecoder.decode(new byte[]{}, 234),
                                    ByteStringDecoder.decode(new byte[]{}, 57));
                            return;
                        }
                        InterstitialReportManager.getInstance()
                                .reportCacheSuccess(adTemplateList.get(0), fromCache);
                        // Ads are handed to the load manager's cache before the listener receives
                        // the same list, both on the UI thread.
                        ExceptionUtils.runOnUiThread(new Task() {
                            @Override
                            public final void doTask() {
                                KsAdLoadManager.getInstance().cacheAds(interstitialAdList);
                                DebugLogger.log(StringDecoder.decode(new byte[]{}, 26),
                                        StringDecoder.decode(new byte[]{}, 91));
                                listener.onInterstitialAdLoad(interstitialAdList);
                            }
                        });
                    }

                    @Override
                    public final void onError(final int errorCode_, final String errorMsg) {
                        InterstitialReportManager.getInstance()
                                .reportLoadError(errorCode_, errorMsg, sceneImpl.getPosId());
                        ExceptionUtils.runOnUiThread(new Task() {
                            @Override
                            public final void doTask() {
                                Logger.warn(StringDecoder.decode(new byte[]{}, 177),
                                        new StringBuilder(StringDecoder.decode(new byte[]{}, 216))
                                                .append(String.format(ByteStringDecoder.decode(new byte[]{}, 20),
                                                        Integer.valueOf(errorCode_), errorMsg))
                                                .toString());
                                listener.onError(errorCode_, errorMsg);
                            }
                        });
                    }
                })
                .build());
    }
}
