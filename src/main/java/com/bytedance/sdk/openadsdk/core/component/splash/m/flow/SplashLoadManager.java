/*
 * Coordinates loading of one splash ad by running a cache loader (SplashCacheLoader) and a network
 * loader (SplashAdLoader) in an order chosen by an integer stage, and passes their results to one
 * LoadCallback. Stage 0 uses only the network, 4 only the cache, 1 tries the cache and then the
 * network, and 2 and 3 start both at once. The anonymous callbacks share the manager's fields:
 * volatile flags record which side has finished or whether stop() was called. The stored ad data
 * and failure result let request and stat info be copied across, whichever side answers second.
 * Some paths then hand off to the controller's requestAd or tryLoad.
 */
package com.bytedance.sdk.openadsdk.core.component.splash.m.flow;

import app.codec.text.decode.StringDecoder;

import android.text.TextUtils;

import com.bytedance.sdk.openadsdk.ads.model.slot.AdRequest;
import com.bytedance.sdk.openadsdk.core.component.splash.ad.SplashAdController;
import com.bytedance.sdk.openadsdk.core.component.splash.load.model.SplashAdData;
import com.bytedance.sdk.openadsdk.core.component.splash.load.model.SplashAdResult;
import com.bytedance.sdk.openadsdk.core.component.splash.load.model.SplashRequest;
import com.bytedance.sdk.openadsdk.core.component.splash.loader.SplashAdLoader;
import com.bytedance.sdk.openadsdk.core.component.splash.source.loader.SplashCacheLoader;
import com.bytedance.sdk.openadsdk.core.logging.AdLog;
import com.bytedance.sdk.openadsdk.core.settings.SlotConfig;
import com.text.codec.util.TextDecoder;

public class SplashLoadManager {
    /**
     * Network result kept in stages 2 and 3, so that a cache failure arriving later can copy its
     * request and stat info onto it.
     */
    private SplashAdData splashAdData;
    /**
     * Set in stage 3 by the first side to succeed; once true, a later network success is sent to
     * tryLoad instead of the callback, and a later cache success is dropped.
     */
    public volatile boolean loadDone;
    /**
     * Written only by stop(); read only when a network success arrives in stages 1 and 3.
     */
    public volatile boolean stopped;
    /**
     * Stage 3 only: the cache side has failed. Together with resultArrived, it keeps the failure
     * callback from firing until both sides have failed.
     */
    public volatile boolean cacheLoaded;
    /**
     * Cache failure from stages 2 and 3; its request and stat info are copied onto a network
     * result that arrives after it.
     */
    private SplashAdResult cachedResult;
    /**
     * Stage 3 only: the network side has failed.
     */
    public volatile boolean resultArrived;
    private SplashRequest request;
    private LoadCallback<SplashAdData, SplashAdResult> callback;
    /**
     * May be null; each direct call on it below is preceded by a null check.
     */
    private SplashAdController loaderConfig;

    public SplashLoadManager(SplashRequest splashRequest, LoadCallback<SplashAdData, SplashAdResult> loadCallback, SplashAdController splashAdController) {
        // With a null request or callback, the fields stay null and every later loadStage call
        // returns at once without calling anything.
        if (splashRequest == null || loadCallback == null) {
            return;
        }
        this.request = splashRequest;
        this.callback = loadCallback;
        this.loaderConfig = splashAdController;
    }

    /**
     * 按照顺序加载步骤进行加载
     * @param stage 加载策略
     */
    public void loadStage(int stage) {
        if (this.request == null || this.callback == null) {
            return;
        }
        // Logs the chosen stage number before dispatching on it.
        AdLog.log(TextDecoder.decode(new byte[]{}, 244), TextDecoder.decode(new byte[]{}, 94).concat(String.valueOf(stage)));
        // Values other than 0 to 4 match no case, so nothing is loaded and the callback is never
        // called.
        switch (stage) {
            case 1:
                // 第一个加载器失败后再用 SplashAdLoader 请求
                new SplashCacheLoader(this.loaderConfig).loadCachedSplash(this.request, new LoadCallback<SplashAdData, SplashAdResult>() {

                    @Override
                    public void onSuccess(SplashAdData splashAdData) {
                        SplashLoadManager.this.callback.onSuccess(splashAdData);
                        // After a cache hit, if canLoadType accepts this stage, the controller is
                        // also asked to request an ad with the slot and load options.
                        if (SplashAdController.canLoadType(stage) && SplashLoadManager.this.loaderConfig != null && SplashLoadManager.this.request != null) {
                            SplashLoadManager.this.loaderConfig.requestAd(SplashLoadManager.this.request.getAdSlot(), SplashLoadManager.this.request.getLoadOptions());
                        }
                    }

                    @Override
                    public void onFailure(SplashAdResult splashAdResult) {
                        // Copies request and stat info from the cache failure onto the request
                        // before the network call, so the network side carries them.
                        if (!(splashAdResult == null || SplashLoadManager.this.request == null)) {
                            SplashLoadManager.this.request.setRequestInfo(splashAdResult.getRequestInfo());
                            SplashLoadManager.this.request.setStatInfo(splashAdResult.getStatInfo());
                        }
                        new SplashAdLoader().requestSplash(SplashLoadManager.this.request, new LoadCallback<SplashAdData, SplashAdResult>() {

                            @Override
                            public void onFailure(SplashAdResult splashAdResult) {
                                SplashLoadManager.this.callback.onFailure(splashAdResult);
                                if (SplashAdController.canLoadType(stage) && SplashLoadManager.this.loaderConfig != null && SplashLoadManager.this.request != null) {
                                    SplashLoadManager.this.loaderConfig.requestAd(SplashLoadManager.this.request.getAdSlot(), SplashLoadManager.this.request.getLoadOptions());
                                }
                            }

                            @Override
                            public void onSuccess(SplashAdData splashAdData) {
                                // If stop() was called while the network was loading, the ad goes
                                // to tryLoad with type 1 instead of the caller's callback.
                                if (SplashLoadManager.this.stopped) {
                                    if (SplashLoadManager.this.loaderConfig != null && SplashLoadManager.this.request != null) {
                                        SplashLoadManager.this.loaderConfig.tryLoad(splashAdData, SplashLoadManager.this.request.getAdSlot(), true, 1);
                                        return;
                                    }
                                    return;
                                }
                                SplashLoadManager.this.callback.onSuccess(splashAdData);
                            }
                        });
                    }
                });
                return;
            case 2:
                // Stage 2 starts the network and cache loaders back to back; each reports its own
                // result to the callback with no shared guard, so the callback can hear once from
                // each side.
                new SplashAdLoader().requestSplash(this.request, new LoadCallback<SplashAdData, SplashAdResult>() {

                    @Override
                    public void onFailure(SplashAdResult splashAdResult) {
                        AdLog.log(StringDecoder.decode(new byte[]{}, 195), TextDecoder.decode(new byte[]{}, 217));
                        SplashLoadManager.this.callback.onFailure(splashAdResult);
                    }

                    @Override
                    public void onSuccess(SplashAdData splashAdData) {
                        SplashLoadManager.this.splashAdData = splashAdData;
                        // If the cache has already failed, its info is copied onto this network
                        // result; the cache failure handler below does the reverse when it
                        // finishes second, so the info is merged in either order.
                        if (SplashLoadManager.this.cachedResult != null && splashAdData != null) {
                            splashAdData.setRequestInfo(SplashLoadManager.this.cachedResult.getRequestInfo());
                            splashAdData.setStatInfo(SplashLoadManager.this.cachedResult.getStatInfo());
                        }
                        AdLog.log(StringDecoder.decode(new byte[]{}, 108), new StringBuilder(StringDecoder.decode(new byte[]{}, 216)).append(splashAdData.getAdId()).toString());
                        SplashLoadManager.this.callback.onSuccess(splashAdData);
                    }
                });
                new SplashCacheLoader(this.loaderConfig).loadCachedSplash(this.request, new LoadCallback<SplashAdData, SplashAdResult>() {

                    @Override
                    public void onFailure(SplashAdResult splashAdResult) {
                        // Stored so that a network success arriving after this failure can still
                        // copy its request and stat info.
                        SplashLoadManager.this.cachedResult = splashAdResult;
                        AdLog.log(StringDecoder.decode(new byte[]{}, 189), StringDecoder.decode(new byte[]{}, 58));
                        if (SplashLoadManager.this.splashAdData != null && splashAdResult != null) {
                            SplashLoadManager.this.splashAdData.setRequestInfo(splashAdResult.getRequestInfo());
                            SplashLoadManager.this.splashAdData.setStatInfo(splashAdResult.getStatInfo());
                        }
                        SplashLoadManager.this.callback.onFailure(splashAdResult);
                    }

                    @Override
                    public void onSuccess(SplashAdData splashAdData) {
                        AdLog.log(StringDecoder.decode(new byte[]{}, 18), new StringBuilder(TextDecoder.decode(new byte[]{}, 101)).append(splashAdData.getAdId()).toString());
                        SplashLoadManager.this.callback.onSuccess(splashAdData);
                    }
                });
                return;
            case 3:
                // 两个加载器同时请求，先成功者回调；两者都失败才回调失败
                new SplashAdLoader().requestSplash(this.request, new LoadCallback<SplashAdData, SplashAdResult>() {

                    @Override
                    public void onSuccess(SplashAdData splashAdData) {
                        SplashLoadManager.this.splashAdData = splashAdData;
                        // Forwards only the first success, and only if not stopped. For example,
                        // if the cache succeeded first, loadDone is already true and this ad is
                        // handed to tryLoad with type 3 instead.
                        if (!SplashLoadManager.this.loadDone && !SplashLoadManager.this.stopped) {
                            if (!(SplashLoadManager.this.cachedResult == null || splashAdData == null)) {
                                splashAdData.setRequestInfo(SplashLoadManager.this.cachedResult.getRequestInfo());
                                splashAdData.setStatInfo(SplashLoadManager.this.cachedResult.getStatInfo());
                            }
                            SplashLoadManager.this.loadDone = true;
                            SplashLoadManager.this.callback.onSuccess(splashAdData);
                        } else if (SplashLoadManager.this.loaderConfig != null && SplashLoadManager.this.request != null) {
                            SplashLoadManager.this.loaderConfig.tryLoad(splashAdData, SplashLoadManager.this.request.getAdSlot(), true, 3);
                        }
                    }

                    @Override
                    public void onFailure(SplashAdResult splashAdResult) {
                        // Failure is reported only by whichever side fails second. Trace: if the
                        // cache failed first, cacheLoaded is true here, so the callback gets this
                        // network result; if not, it waits for the cache side.
                        SplashLoadManager.this.resultArrived = true;
                        if (SplashLoadManager.this.cacheLoaded) {
                            SplashLoadManager.this.callback.onFailure(splashAdResult);
                        }
                        // Runs on every network failure in this stage, even when the cache side
                        // has not finished yet.
                        if (SplashAdController.canLoadType(stage) && SplashLoadManager.this.loaderConfig != null && SplashLoadManager.this.request != null) {
                            SplashLoadManager.this.loaderConfig.requestAd(SplashLoadManager.this.request.getAdSlot(), SplashLoadManager.this.request.getLoadOptions());
                        }
                    }
                });
                new SplashCacheLoader(this.loaderConfig).loadCachedSplash(this.request, new LoadCallback<SplashAdData, SplashAdResult>() {

                    @Override
                    public void onSuccess(SplashAdData splashAdData) {
                        // Skips the callback if the network side already succeeded, so at most one
                        // success is delivered in this stage.
                        if (SplashLoadManager.this.loadDone) {
                            return;
                        }
                        SplashLoadManager.this.loadDone = true;
                        SplashLoadManager.this.callback.onSuccess(splashAdData);
                    }

                    @Override
                    public void onFailure(SplashAdResult splashAdResult) {
                        SplashLoadManager.this.cachedResult = splashAdResult;
                        if (SplashLoadManager.this.splashAdData != null && splashAdResult != null) {
                            SplashLoadManager.this.splashAdData.setRequestInfo(splashAdResult.getRequestInfo());
                            SplashLoadManager.this.splashAdData.setStatInfo(splashAdResult.getStatInfo());
                        }
                        // Set only after cachedResult is stored. Trace: if the network failed
                        // first, resultArrived is true here, so the callback gets this cache
                        // result; otherwise the network failure handler reports later.
                        SplashLoadManager.this.cacheLoaded = true;
                        if (SplashLoadManager.this.resultArrived) {
                            SplashLoadManager.this.callback.onFailure(splashAdResult);
                        }
                    }
                });
                return;
            case 4:
                // Stage 4 uses only the cache and passes both outcomes straight through, without
                // touching any shared flags.
                new SplashCacheLoader(this.loaderConfig).loadCachedSplash(this.request, new LoadCallback<SplashAdData, SplashAdResult>() {

                    @Override
                    public void onSuccess(SplashAdData splashAdData) {
                        SplashLoadManager.this.callback.onSuccess(splashAdData);
                    }

                    @Override
                    public void onFailure(SplashAdResult splashAdResult) {
                        SplashLoadManager.this.callback.onFailure(splashAdResult);
                    }
                });
                return;
            case 0:
                // Stage 0 hands the caller's callback directly to the network loader, so no flags,
                // merging or hand-offs apply.
                new SplashAdLoader().requestSplash(this.request, this.callback);
                return;
        }
    }

    /**
     * Cancels nothing already started; it only changes where a later network success in stages 1
     * and 3 is sent.
     */
    public void stop() {
        this.stopped = true;
    }

    /**
     * True only when both arguments are non-null, the payload is non-empty and loadLimit is zero
     * or less; for example, payload "x" with loadLimit 0 gives true, and with loadLimit 2 gives
     * false.
     */
    public static boolean isAdAvailable(AdRequest adRequest, SlotConfig slotConfig) {
        return adRequest != null && slotConfig != null && !TextUtils.isEmpty(adRequest.getPayload()) && slotConfig.loadLimit <= 0;
    }
}
