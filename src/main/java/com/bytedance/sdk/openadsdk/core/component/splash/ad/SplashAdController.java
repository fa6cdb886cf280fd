/*
 * Base class for splash ad loading that keeps one request and one load flow from running at once,
 * using shared atomic flags. Subclasses provide cache loading, rendering, callback binding and
 * event reporting; create picks one by a switch-mode bit. A load can start either from a fresh
 * network request (prepare, then requestAd) or from data already held (tryLoad). Both paths call
 * loadFromCache and then, for the request path always and for tryLoad on demand, loadMaterial,
 * which downloads the first creative's image. The image callbacks release the requesting flag and
 * report load timing.
 */
package com.bytedance.sdk.openadsdk.core.component.splash.ad;

import android.os.SystemClock;
import android.text.TextUtils;

import com.bytedance.sdk.component.image.ImageResult;
import com.bytedance.sdk.openadsdk.ads.model.slot.AdRequest;
import com.bytedance.sdk.openadsdk.core.AdRequester;
import com.bytedance.sdk.openadsdk.core.AdSdkManager;
import com.bytedance.sdk.openadsdk.core.SdkContext;
import com.bytedance.sdk.openadsdk.core.cache2.CacheManager;
import com.bytedance.sdk.openadsdk.core.cache3.AdConfig;
import com.bytedance.sdk.openadsdk.core.component.splash.SplashUtils;
import com.bytedance.sdk.openadsdk.core.component.splash.load.model.SplashAdData;
import com.bytedance.sdk.openadsdk.core.component.splash.load.model.SplashAdInfo;
import com.bytedance.sdk.openadsdk.core.component.splash.load.model.SplashAdResult;
import com.bytedance.sdk.openadsdk.core.component.splash.load.flow.SplashFlow;
import com.bytedance.sdk.openadsdk.core.device2.AdUtils;
import com.bytedance.sdk.openadsdk.core.device2.ImageLoader;
import com.bytedance.sdk.openadsdk.core.image.AdConfigHolder;
import com.bytedance.sdk.openadsdk.core.image.loader.LoadedImage;
import com.bytedance.sdk.openadsdk.core.logging2.LogInitializer;
import com.bytedance.sdk.openadsdk.core.report.AdEventReporter;
import com.bytedance.sdk.openadsdk.core.settings.AdCreative;
import com.bytedance.sdk.openadsdk.core.settings.AdDatabase;
import com.bytedance.sdk.openadsdk.core.settings.AdModel;
import com.bytedance.sdk.openadsdk.core.settings.AdResponse;
import com.bytedance.sdk.openadsdk.core.settings.AdVideoInfo;
import com.bytedance.sdk.openadsdk.core.settings.CacheRequest;
import com.bytedance.sdk.openadsdk.core.settings.ReportData;
import com.bytedance.sdk.openadsdk.core.settings.SlotConfig;
import com.bytedance.sdk.openadsdk.playback.MediaCacheManager;
import com.bytedance.sdk.openadsdk.upload.UploadTask;
import com.strings.codec.secondary.SecondaryStringDecoder;
import strings.runtime.codec.decoder.primary.PrimaryStringDecoder;

import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

public abstract class SplashAdController {
    /**
     * Wall-clock start of the current material load, reset to 0 after a successful image load.
     */
    public long loadStartTime = 0;
    /**
     * Monotonic start of the same load, used for splash load reports so clock changes do not
     * distort the duration.
     */
    public long loadStartElapsed = 0;
    /**
     * Set once a load flow (tryLoad) has begun; while true, requestAd refuses to start and late
     * responses are dropped.
     */
    public AtomicBoolean loading = new AtomicBoolean(false);
    /**
     * Marks a network request or its image load as in flight; cleared by the request error path,
     * an invalid response, or the image callbacks.
     */
    public AtomicBoolean requesting = new AtomicBoolean(false);
    public AtomicBoolean shown = new AtomicBoolean(false);

    /**
     * Bit 16 chooses the preload variant; for example, mode 18 (16 + 2) gives SplashPreloadCache
     * and mode 2 gives SplashAdCache.
     */
    public static SplashAdController create() {
        int i = AdConfig.getInstance().getSwitchMode();
        if ((i & 16) == 16) {
            return new SplashPreloadCache();
        }
        return new SplashAdCache();
    }

    /**
     * Requests only when the request's type is enabled and the request carries no ad payload; a
     * request that already has a payload is left alone here.
     */
    public void prepare(AdRequest request, SlotConfig config) {

        if (SdkContext.getInstance().isTypeEnabled(AdUtils.getIntFromResponse(request)) && request != null && TextUtils.isEmpty(request.getAdPayload())) {
            LogInitializer.logError(PrimaryStringDecoder.decode(new byte[]{}, 31),
                    SecondaryStringDecoder.decode(new byte[]{}, 166));

            // Stamps the creation time and session id on a new SlotConfig or on config.copy(), not
            // on the caller's config object itself.
            SlotConfig cfg = config == null ? new SlotConfig() : config.copy();
            cfg.createdAt = System.currentTimeMillis();
            cfg.setSessionId(AdSdkManager.getInstance().getSessionId());

            requestAd(request, cfg);
        }
    }

    public abstract void release();

    public abstract void reset();

    public abstract void loadFromCache(CacheRequest cacheReq, AdRequest request, boolean min);

    public abstract void renderAd(SplashFlow<SplashAdInfo, SplashAdResult> flow, AdModel model, AdRequest request,
                                  boolean request1);

    public abstract void bindCallback(SplashAdResult result, String requestId, SplashCallback callback);

    public abstract void reportEvent(String tag, String request, boolean preloadForModel, boolean complete, Object b);

    /**
     * Returns without any effect when the cache type is switched off, the cached model fails the
     * cache check, or a flow is already loading.
     */
    public void tryLoad(SplashAdData data, AdRequest request, boolean loadMaterial, int cacheType) {
        // 本地验证类型
        if (!canLoadType(cacheType)) {
            return;
        }
        // 站缓验证
        if (!CacheManager.isValid(data.getModel())) {
            return;
        }
        // 防止并发
        if (loading.get()) {
            return;
        }

        // Set before any load work starts, so a requestAd call from this point returns early.
        loading.set(true);

        LogInitializer.logError(SecondaryStringDecoder.decode(new byte[]{}, 48),
                PrimaryStringDecoder.decode(new byte[]{}, 38));

        // 缓存方案加载
        CacheRequest cacheRequest = new CacheRequest(
                data.getResponse(), data.getModel(), null);
        // The cache path runs first; loadMaterial, when asked for, runs after it on the same
        // response and model.
        loadFromCache(cacheRequest, request, false);

        // 预缓存方案加载
        if (loadMaterial) {
            loadMaterial(data.getResponse(), data.getModel(), request);
        }

        LogInitializer.logError(SecondaryStringDecoder.decode(new byte[]{}, 101),
                SecondaryStringDecoder.decode(new byte[]{}, 122));
    }

    /**
     * Type 2 needs bit 2 of the switch mode, and types 1 and 3 need bit 32; for example, mode 34
     * allows all three, while mode 2 allows only type 2. Any other type returns false.
     */
    public static boolean canLoadType(int cacheType) {
        int i = AdConfig.getInstance().getSwitchMode();
        if (cacheType == 2) {
            return (i & 2) == 2;
        } else if (cacheType == 3 || cacheType == 1) {
            return (i & 32) == 32;
        } else {
            return false;
        }
    }

    /**
     * Checks loading first and then claims requesting, so a running flow blocks new requests
     * before the request flag is touched.
     */
    public void requestAd(AdRequest request, SlotConfig config) {
        // 全流程是否有正在进行的请求
        if (loading.get()) {
            LogInitializer.logError(PrimaryStringDecoder.decode(new byte[]{}, 17),
                    SecondaryStringDecoder.decode(new byte[]{}, 241));
            return;
        }
        // 当前是否有正在请求的广告
        if (requesting.getAndSet(true)) {
            LogInitializer.logError(SecondaryStringDecoder.decode(new byte[]{}, 209),
                    SecondaryStringDecoder.decode(new byte[]{}, 255));
            return;
        }
        // 开屏广告位时标记请求类型
        if (SdkContext.getInstance().isSplashEnabled(request.getSlotId()) && config != null)
            config.type = 2;

        // Splash slots get config type 2 before the load, which is tagged with the integer 4.
        SdkContext.getAdLoader().loadAd(request, config, 4, new AdRequester.LoadListener() {
            @Override
            public void onError(int error, String message, ReportData data) {
                // Frees the request flag so a later requestAd can run, then reports the error
                // code.
                requesting.set(false);
                data.setCount(error);
                ReportData.report(data);
            }

            @Override
            public void onSuccess(AdResponse response, ReportData data) {
                // 验证广告
                if (!SplashUtils.isValidResponse(response)) {
                    requesting.set(false);
                    return;
                }
                // 判断是否请求到了视频广告
                AdModel model = response.getAds().get(0);
                // Only the first ad is used; a non-video ad is reported with -4 and goes no
                // further.
                if (!model.isVideo()) {
                    data.setCount(-4);
                    ReportData.report(data);
                    return;
                }
                // 判断当前是否有正在进行的全流程
                if (loading != null && loading.get()) {
                    return;
                }
                // 站缓验证
                if (!CacheManager.isValid(model)) {
                    return;
                }
                // 缓存方案加载
                CacheRequest cacheRequest = new CacheRequest(
                        response, model, null);
                // Same order as tryLoad: cache load first, then the material download, whose
                // callbacks clear requesting.
                loadFromCache(cacheRequest, request, false);

                // 预缓存方案加载
                loadMaterial(response, model, request);
            }
        });
    }

    /**
     * The defaults route onNoCache to onFailure and onLoaded to onSuccess, so an implementer only
     * has to write two methods.
     */
    public interface SplashCallback {
        void onSuccess(SplashAdData data);

        void onFailure();

        default void onNoCache() {
            onFailure();
        }

        default void onLoaded(SplashAdData data) {
            onSuccess(data);
        }
    }

    /**
     * Uses only the first creative's URL, size and key; with no creatives nothing is loaded.
     */
    public void loadMaterial(AdResponse response, AdModel model, AdRequest request) {
        List<AdCreative> creatives = model.getCreatives();
        if (creatives != null && creatives.size() > 0) {
            AdCreative creative = creatives.get(0);
            String url = creative.getUrl();
            int width = creative.getWidth();
            int height = creative.getHeight();
            loadStartTime = System.currentTimeMillis();
            loadStartElapsed = SystemClock.elapsedRealtime();
            // Clears the database flag, when a database is configured, before the image load
            // begins.
            AdDatabase db = AdConfigHolder.getInstance().getConfig().getDatabase();
            if (db != null) {
                db.setFlag(false);
            }
            // Worked out once before the async load, so both callbacks report by the same rule
            // even if the model changes meanwhile.
            boolean hasVideoBody = AdVideoInfo.getOrCreateVideoMeta(model) != null;
            ImageLoader.loadAdImage(new UploadTask(url, creative.getKey()),
                    width, height, new ImageLoader.LoadCallback() {

                        @Override
                        public void onSuccess(LoadedImage image, ImageResult imageResult) {

                            // Notified first on both success and failure, before any report or
                            // flag change.
                            SplashUtils.notifyLoadFinished(response);
                            // report loaded

                            if (!hasVideoBody) {
                                // Ads without video meta report the wall-clock load time; for
                                // example, a start at 1000 ms and a finish at 1350 ms report 350.
                                AdEventReporter.reportPlayTimeEvent(
                                        model, SecondaryStringDecoder.decode(new byte[]{}, 186),
                                        System.currentTimeMillis() - loadStartTime);
                            }

                            // Cleared after use, so a later read sees 0 until the next
                            // loadMaterial sets it again.
                            loadStartTime = 0;

                            if (hasVideoBody) {
                                // Ads with video meta instead report a successful splash load,
                                // timed from the elapsed-realtime start.
                                SplashUtils.reportSplashLoad(
                                        loadStartElapsed, false, true, model, 0, PrimaryStringDecoder.decode(new byte[]{}, 214));
                            }

                            // Cleared last, so no new request can start until this load has fully
                            // reported.
                            requesting.set(false);

                        }

                        @Override
                        public void onFailure() {

                            SplashUtils.notifyLoadFinished(response);
                            // report loaded

                            if (hasVideoBody) {
                                // Only ads with video meta report the failure, with code -7.
                                SplashUtils.reportSplashLoad(loadStartElapsed, false, false, model, -7, SecondaryStringDecoder.decode(new byte[]{}, 240));
                            }

                            requesting.set(false);

                        }
                    }, MediaCacheManager.getCachePath(), 4, null, false);
        }
    }
}
