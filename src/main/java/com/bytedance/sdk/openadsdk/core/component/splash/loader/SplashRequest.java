/*
 * Drives one splash ad request through a SplashAdController and checks the ad's cached assets
 * before reporting success. request stores the slot and code id and fails early with code 1 when
 * SplashLoadManager.isAdAvailable returns true. Otherwise it binds a callback on the controller.
 * For a returned ad, an AdTrackTask records the fetch time span and runs a cache step. That step
 * decides between success, failure code 22, and a second check through the ad loader, which runs
 * when the step fails and cache checking is enabled. Every failure passes the same SplashAdResult
 * held by this object.
 */
package com.bytedance.sdk.openadsdk.core.component.splash.loader;

import com.bytedance.sdk.openadsdk.core.AdLoader;
import com.bytedance.sdk.openadsdk.core.SdkContext;
import com.bytedance.sdk.openadsdk.core.component.splash.ad.SplashAdController;
import com.bytedance.sdk.openadsdk.core.component.splash.load.model.SplashAdData;
import com.bytedance.sdk.openadsdk.core.component.splash.load.model.SplashAdResult;
import com.bytedance.sdk.openadsdk.core.component.splash.model.flow.LoadCallback;
import com.bytedance.sdk.openadsdk.core.component.splash.m.flow.SplashLoadManager;
import com.bytedance.sdk.openadsdk.core.logging2.LogInitializer;
import com.bytedance.sdk.openadsdk.core.settings.AdModel;
import com.bytedance.sdk.openadsdk.core.settings.AdVideoInfo;
import com.bytedance.sdk.openadsdk.core.settings.SlotConfig;
import com.bytedance.sdk.openadsdk.core.tracking.AdCacheCallback;
import com.bytedance.sdk.openadsdk.core.tracking.AdTrackTask;
import com.bytedance.sdk.openadsdk.core.report2.EventReporter;
import com.bytedance.sdk.openadsdk.ads.model.slot.AdRequest;
import com.text.codec.base.StringDecoder;

/**
 * 开屏请求
 */
public class SplashRequest {

    /**
     * Reset once at construction, not per request. All ad fetching goes through its bindCallback.
     */
    private SplashAdController provider;
    private SplashAdResult response = new SplashAdResult();
    /**
     * One track task per request object; its start and end times are overwritten on every
     * successful fetch.
     */
    private AdTrackTask cache = new AdTrackTask(4);

    /**
     * Read once in the constructor, so later settings changes do not affect this instance.
     */
    private boolean cacheEnabled;

    /**
     * Kept in a field because validateAd reports it after an asynchronous check, so request must
     * have run before validateAd.
     */
    private AdRequest adSlot;
    private String codeId;

    public SplashRequest(SplashAdController provider) {
        this.provider = provider;
        this.provider.reset();

        cacheEnabled = SdkContext.getSettings().isSplashCacheEnabled();
    }

    /**
     * Takes the model-package SplashRequest, written fully qualified because it shares this
     * class's simple name.
     */
    public void request(com.bytedance.sdk.openadsdk.core.component.splash.model.data.SplashRequest params, final LoadCallback<SplashAdData, SplashAdResult> callback) {
        if (params == null || callback == null) {
            return;
        }

        // Marks the result as loading before any early failure can deliver it.
        response.setLoading(true);

        adSlot = params.getAdRequest();
        codeId = params.getCodeId();

        SlotConfig slotConfig = params.getSlotConfig();

        // When this returns true, the request ends with code 1 and the controller is never asked
        // for an ad.
        if (SplashLoadManager.isAdAvailable(adSlot, slotConfig)) {
            response.setErrorCode(1);
            response.setErrorMessage(StringDecoder.decode(new byte[]{}, 252));
            callback.onFailure(response);
            return;
        }
        requestAd(codeId, callback);
    }

    private void requestAd(String codeId, final LoadCallback<SplashAdData, SplashAdResult> callback) {
        // Captured before binding, so both the logged duration and the track task's start time
        // cover the controller's fetch.
        final long start = System.currentTimeMillis();
        provider.bindCallback(response, codeId, new SplashAdController.SplashCallback() {
            @Override
            public void onSuccess(SplashAdData splashAdData) {
                LogInitializer.logError(strings.codec.alt.bytes.core.StringDecoder.decode(new byte[]{}, 220), new StringBuilder(strings.codec.alt.bytes.core.StringDecoder.decode(new byte[]{}, 206)).append(System.currentTimeMillis() - start).toString());
                if (callback == null) {
                    return;
                }

                // A null data and data without an ad both give code 1, but with different
                // messages, so the message tells the two cases apart.
                if (splashAdData == null || splashAdData.getAd() == null) {
                    if (splashAdData == null) {
                        response.setErrorCode(1);
                        response.setErrorMessage(StringDecoder.decode(new byte[]{}, 178));
                        callback.onFailure(response);
                        return;
                    }
                    if (splashAdData.getAd() == null) {
                        response.setErrorCode(1);
                        response.setErrorMessage(StringDecoder.decode(new byte[]{}, 226));

                        callback.onFailure(response);
                        return;
                    }
                }

                final AdModel ad = splashAdData.getAd();
                // The span is set before start so the task sees the fetch duration; with start
                // 1000 and now 1250, the recorded span is 250 ms.
                cache.setStartTime(start);
                cache.setEndTime(System.currentTimeMillis());

                cache.start(ad, new AdCacheCallback() {
                    @Override
                    public void onComplete() {
                        // Completion is treated as success without inspecting any result.
                        callback.onSuccess(splashAdData);
                    }

                    @Override
                    public void onResult(boolean success, long cacheTime) {
                        if (success) {
                            callback.onSuccess(splashAdData);
                        } else {
                            // A failed cache result maps to code 22; the cache time passed in is
                            // not stored on this path.
                            response.setErrorCode(22);
                            response.setErrorMessage(strings.codec.alt.bytes.core.StringDecoder.decode(new byte[]{}, 209));
                            callback.onFailure(response);
                        }
                    }

                    @Override
                    public void onCacheFailed() {
                        // 开启缓存校验时再检查一次缓存，否则直接返回成功
                        if (cacheEnabled) {
                            validateAd(splashAdData, callback);
                        } else {
                            callback.onSuccess(splashAdData);
                        }
                    }
                });
            }

            @Override
            public void onFailure() {
                // The controller gives no detail, so the shared result is forwarded with whatever
                // fields earlier steps left on it.
                LogInitializer.logError(strings.codec.alt.bytes.core.StringDecoder.decode(new byte[]{}, 67), StringDecoder.decode(new byte[]{}, 86));
                if (callback == null) {
                    return;
                }
                callback.onFailure(response);
            }
        });
    }

    /**
     * 缓存失败后再次校验广告缓存
     */
    private void validateAd(final SplashAdData data, final LoadCallback<SplashAdData, SplashAdResult> callback) {
        if (callback == null) {
            return;
        }

        // Measures only the cache check, separately from the fetch start used in requestAd.
        final long start = System.currentTimeMillis();

        AdModel ad = data.getAd();
        // The check is keyed by the ad's cache key and its video URL.
        SdkContext.getAdLoader().checkCache(ad.getCacheKey(), AdVideoInfo.getVideoUrl(ad), new AdLoader.CacheCheckListener() {
            @Override
            public void onChecked(boolean success, long cacheTime, long expiredTime) {
                // Every check is reported, whatever its outcome, with the slot, cache and expiry
                // times and elapsed milliseconds, before the callback runs.
                EventReporter.reportAdRequest(adSlot, success, cacheTime, expiredTime, System.currentTimeMillis() - start, 4);
                if (success) {
                    callback.onSuccess(data);
                    return;
                }
                response.setErrorCode(22);
                response.setErrorMessage(StringDecoder.decode(new byte[]{}, 173));

                // The cache time is stored only on this failure path.
                response.setCacheTime(cacheTime);

                callback.onFailure(response);
            }
        });
    }
}
