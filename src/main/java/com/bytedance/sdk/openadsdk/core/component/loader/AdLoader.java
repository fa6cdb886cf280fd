/*
 * Loads native, express and draw ads through the SDK's shared ad requester and turns each response
 * into a list of renderers for the caller. Each public load method stamps a start time and passes
 * any callback extra through a SlotConfig. It then hands a load callback object to the requester;
 * that object later calls back into the matching private handler through the static deliver
 * methods. Each handler builds renderers for video ads, starts a background video preload where
 * allowed, and ends with exactly one onSuccess or onError call on the caller's callback. Failures
 * are also written to ReportData.
 */
package com.bytedance.sdk.openadsdk.core.component.loader;

import android.content.Context;
import android.text.TextUtils;

import com.bykv.vk.openvk.component.video.api.player.listener.PlayCallback;
import com.bykv.vk.openvk.component.video.api.model.DownloadTask2;
import com.bytedance.sdk.openadsdk.api.ad.render.AdRenderer;
import com.bytedance.sdk.openadsdk.api.ad.render.CloseButtonPresenter;
import com.bytedance.sdk.openadsdk.ads.model.slot.AdRequest;
import com.bytedance.sdk.openadsdk.bridge.ad.load.listener.AdRenderCallback;
import com.bytedance.sdk.openadsdk.bridge.ad.load.listener.DrawRenderCallback;
import com.bytedance.sdk.openadsdk.core.AdRequester;
import com.bytedance.sdk.openadsdk.core.ErrorMessages;
import com.bytedance.sdk.openadsdk.core.SdkContext;
import com.bytedance.sdk.openadsdk.core.callback.AdCallback;
import com.bytedance.sdk.openadsdk.core.device2.AdUtils;
import com.bytedance.sdk.openadsdk.core.report.AdEventReporter;
import com.bytedance.sdk.openadsdk.core.settings.AdModel;
import com.bytedance.sdk.openadsdk.core.settings.AdResponse;
import com.bytedance.sdk.openadsdk.core.settings.AdVideoInfo;
import com.bytedance.sdk.openadsdk.core.settings.ReportData;
import com.bytedance.sdk.openadsdk.core.settings.SlotConfig;
import com.bytedance.sdk.openadsdk.core.video.qv.VideoLoader;
import com.bytedance.sdk.openadsdk.playback.PlaybackUtils;
import com.strings.codec.secondary.SecondaryStringDecoder;

import java.util.ArrayList;
import java.util.List;

/**
 * Process-wide singleton; obtain it through getInstance so all loads share one requester.
 */
public class AdLoader {
    /**
     * Volatile so the double-checked locking in getInstance never publishes a half-built instance
     * to another thread.
     */
    private static volatile AdLoader instance;
    /**
     * Taken once from SdkContext when the singleton is built, so later changes in SdkContext do
     * not reach an existing loader.
     */
    private final com.bytedance.sdk.openadsdk.core.AdLoader adRequester;

    private AdLoader() {
        adRequester = SdkContext.getAdLoader();
    }

    // 供加载回调类访问私有的结果处理方法
    public static void deliverNativeResult(AdLoader loader, AdResponse response, Context context, AdRequest request,
                                           long startTime, AdRenderCallback callback, ReportData data) {
        loader.handleNativeResult(response, context, request, startTime, callback, data);
    }

    /**
     * Same bridge as deliverNativeResult, routing express responses into handleExpressResult.
     */
    public static void deliverExpressResult(AdLoader loader, AdResponse response, Context context, AdRequest request,
                                            long startTime, AdRenderCallback callback, ReportData data) {
        loader.handleExpressResult(response, context, request, startTime, callback, data);
    }

    /**
     * Same bridge for draw responses, which carry a DrawRenderCallback rather than an
     * AdRenderCallback.
     */
    public static void deliverDrawResult(AdLoader loader, AdResponse response, Context context, AdRequest request,
                                         long startTime, DrawRenderCallback callback, ReportData data) {
        loader.handleDrawResult(response, context, request, startTime, callback, data);
    }

    /**
     * Only starts the request; the result arrives later on the requester's thread, via
     * NativeLoadCallback, in handleNativeResult.
     */
    public void requestNativeAds(Context context, AdRequest request, AdRenderCallback callback) {
        final long startTime = System.currentTimeMillis();
        SlotConfig config = new SlotConfig();
        // The instanceof test alone already rejects null; only callbacks that are AdCallback
        // contribute an extra to the slot config.
        if (callback != null && callback instanceof AdCallback) {
            config.extra = ((AdCallback) callback).getExtra();
        }
        // The integer 6 is the same value later passed to each NativeVideoAdRender, so request and
        // renderers stay tagged alike.
        adRequester.loadAd(request, config, 6, new NativeLoadCallback(this, callback, context, request, startTime));
    }

    /**
     * Double-checked locking: the unsynchronized read skips the lock once the instance exists, and
     * the second check inside the lock stops two racing threads from each building one.
     */
    public static AdLoader getInstance() {
        if (instance == null) {
            synchronized (AdLoader.class) {
                if (instance == null) instance = new AdLoader();
            }
        }
        return instance;
    }

    /**
     * Error -3 means the response held no ads; -4 means it held ads but none was a video ad, so no
     * renderer was built.
     */
    private void handleNativeResult(AdResponse response, Context context, AdRequest request, long startTime,
                                    AdRenderCallback callback, ReportData data) {
        if (response.getAds() != null && !response.getAds().isEmpty()) {
            List<AdModel> adModels = response.getAds();
            List<CloseButtonPresenter> renderList = new ArrayList<>(adModels.size());
            for (AdModel model : adModels) {
                // Only video models get a renderer, so a response of only non-video ads ends in
                // error -4.
                if (model.isVideo()) {
                    renderList.add(new NativeVideoAdRender(context, model, 6, request));
                }
                // By Java precedence this reads as (native flag on and playback unsupported) or no
                // video URL; either case skips the preload only, because the renderer was already
                // added above.
                if (AdModel.isNativeFlagOn(model) && !PlaybackUtils.isSupported(model)
                        || TextUtils.isEmpty(AdVideoInfo.getVideoUrl(model))) continue;
                int playType = AdUtils.getPlayType(model);
                // Preloading needs both the per-play-type switch and the global video switch; for
                // example, play type 2 is looked up as the string "2".
                if (SdkContext.getInstance().isEnabledFor(String.valueOf(playType))
                        && SdkContext.getInstance().isVideoEnabled()) {
                    if (AdVideoInfo.getOrCreateVideoMeta(model) != null) {
                        AdVideoInfo.getOrCreateVideoMeta(model).setState(1);
                    }
                    if (AdVideoInfo.getOrCreateVideoMeta(model) != null) {
                        AdVideoInfo.getOrCreateVideoMeta(model).setState(1);
                    }
                    // The task carries the model and the request's ad type, or 0 when request is
                    // null, so the video loader can tie the cached file to this ad.
                    DownloadTask2 task2 = AdVideoInfo.buildVideoRequest(4, model);
                    task2.put(SecondaryStringDecoder.decode(new byte[]{}, 33), model);
                    task2.put(SecondaryStringDecoder.decode(new byte[]{}, 5), request != null ?
                            request.getAdType() : 0);
                    // Runs without a play callback, so the result of the preload never affects
                    // what this method reports.
                    VideoLoader.playVideo(task2, (PlayCallback) null);
                }
            }

            // The outcome depends only on renderers; skipped or failed preloads do not turn a
            // success into an error.
            if (!renderList.isEmpty()) {
                // Reports the time from the load call to now against the first ad, labelled with
                // the request's ad type name.
                AdEventReporter.reportTypedDuration(adModels.get(0), AdUtils.getTypeName(request.getAdType()), startTime);
                callback.onSuccess(renderList);
            } else {
                callback.onError(-4, ErrorMessages.getMessage(-4));
                // The error code is also stored as the count before the report is sent.
                data.setCount(-4);
                ReportData.report(data);
            }
        } else {
            // Covers both a null and an empty ad list.
            callback.onError(-3, ErrorMessages.getMessage(-3));
            data.setCount(-3);
            ReportData.report(data);
        }
    }

    /**
     * Same flow as requestNativeAds, but tagged 5 and finished by handleExpressResult.
     */
    public void loadExpressAds(Context context, AdRequest request, AdRenderCallback callback) {
        final long startTime = System.currentTimeMillis();
        SlotConfig config = new SlotConfig();
        if (callback != null && callback instanceof AdCallback) {
            config.extra = ((AdCallback) callback).getExtra();
        }
        adRequester.loadAd(request, config, 5, new ExpressLoadCallback(this, callback, context, request, startTime));
    }

    /**
     * Mirrors handleNativeResult with tag 5, and also marks the cover meta, when one exists,
     * alongside the video meta before preloading.
     */
    private void handleExpressResult(AdResponse response, Context context, AdRequest request, long startTime,
                                     AdRenderCallback callback, ReportData data) {
        if (response.getAds() != null && !response.getAds().isEmpty()) {
            List<AdModel> adModels = response.getAds();
            List<CloseButtonPresenter> renderList = new ArrayList<>(adModels.size());

            for (AdModel model : adModels) {
                if (model.isVideo()) {
                    renderList.add(new NativeVideoAdRender(context, model, 5, request));
                }

                if (AdModel.isNativeFlagOn(model) && !PlaybackUtils.isSupported(model) || TextUtils.isEmpty(AdVideoInfo.getVideoUrl(model))) {
                    continue;
                }
                int playType = AdUtils.getPlayType(model);
                if (SdkContext.getInstance().isEnabledFor(String.valueOf(playType))
                        && SdkContext.getInstance().isVideoEnabled()) {
                    if (AdVideoInfo.getOrCreateVideoMeta(model) != null) {
                        AdVideoInfo.getOrCreateVideoMeta(model).setState(1);
                    }
                    if (AdVideoInfo.getCoverMeta(model) != null) {
                        AdVideoInfo.getCoverMeta(model).setState(1);
                    }
                    DownloadTask2 task2 = AdVideoInfo.buildVideoRequest(4, model);
                    task2.put(SecondaryStringDecoder.decode(new byte[]{}, 242), model);
                    task2.put(SecondaryStringDecoder.decode(new byte[]{}, 109), request != null ?
                            request.getAdType() : 0);
                    VideoLoader.playVideo(task2, (PlayCallback) null);
                }
            }

            if (!renderList.isEmpty()) {
                AdEventReporter.reportTypedDuration(adModels.get(0), AdUtils.getTypeName(request.getAdType()), startTime);
                callback.onSuccess(renderList);
            } else {
                callback.onError(-4, ErrorMessages.getMessage(-4));
                data.setCount(-4);
                ReportData.report(data);
            }
        } else {
            callback.onError(-3, ErrorMessages.getMessage(-3));
            data.setCount(-3);
            ReportData.report(data);
        }
    }

    /**
     * Same flow tagged 9, with a DrawRenderCallback, finished by handleDrawResult.
     */
    public void loadDrawAds(Context context, AdRequest request, DrawRenderCallback callback) {
        final long startTime = System.currentTimeMillis();
        SlotConfig config = new SlotConfig();
        if (callback != null && callback instanceof AdCallback) {
            config.extra = ((AdCallback) callback).getExtra();
        }
        adRequester.loadAd(request, config, 9, new DrawLoadCallback(this, callback, context, request, startTime));
    }

    /**
     * Builds DrawAdRender objects typed as AdRenderer; unlike the other two handlers, the only
     * preload skip is a missing video URL, with no native-flag or playback check.
     */
    private void handleDrawResult(AdResponse response, Context context, AdRequest request, long startTime,
                                  DrawRenderCallback callback, ReportData data) {
        if (response.getAds() != null && !response.getAds().isEmpty()) {
            List<AdModel> adModels = response.getAds();
            List<AdRenderer> renderList = new ArrayList<>(adModels.size());

            for (AdModel model : adModels) {
                if (model.isVideo()) {
                    renderList.add(new DrawAdRender(context, model, 9, request));
                }
                if (TextUtils.isEmpty(AdVideoInfo.getVideoUrl(model))) continue;

                int playType = AdUtils.getPlayType(model);
                if (SdkContext.getInstance().isEnabledFor(String.valueOf(playType))
                        && SdkContext.getInstance().isVideoEnabled()) {
                    if (AdVideoInfo.getOrCreateVideoMeta(model) != null) {
                        AdVideoInfo.getOrCreateVideoMeta(model).setState(1);
                    }
                    if (AdVideoInfo.getCoverMeta(model) != null) {
                        AdVideoInfo.getCoverMeta(model).setState(1);
                    }
                    DownloadTask2 task2 = AdVideoInfo.buildVideoRequest(4, model);
                    task2.put(SecondaryStringDecoder.decode(new byte[]{}, 234), model);
                    task2.put(SecondaryStringDecoder.decode(new byte[]{}, 86), request != null ?
                            request.getAdType() : 0);
                    VideoLoader.playVideo(task2, (PlayCallback) null);
                }
            }
            if (!renderList.isEmpty()) {
                AdEventReporter.reportTypedDuration(adModels.get(0), AdUtils.getTypeName(request.getAdType()), startTime);
                callback.onSuccess(renderList);
            } else {
                callback.onError(-4, ErrorMessages.getMessage(-4));
                data.setCount(-4);
                ReportData.report(data);
            }
        } else {
            callback.onError(-3, ErrorMessages.getMessage(-3));
            data.setCount(-3);
            ReportData.report(data);
        }
    }
}
