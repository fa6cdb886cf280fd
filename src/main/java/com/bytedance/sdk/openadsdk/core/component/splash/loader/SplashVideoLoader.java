/*
 * Prepares the video asset of a splash ad and reports through a SplashVideoCallback. loadVideo
 * first validates the download request: it must exist and have a non-empty URL, and a file name
 * must be given or derivable from the URL. It then builds a DownloadTask2 according to auto-play
 * and picks one outcome. A cached video succeeds immediately as playable. Missing network, when
 * settings require it, fails. Render type 3 succeeds without playing. Otherwise playVideo hands
 * the task to VideoLoader and maps prepared or error to success or failure. Every failure reported
 * here uses code 2 on one shared result.
 */
package com.bytedance.sdk.openadsdk.core.component.splash.loader;

import android.os.SystemClock;
import android.text.TextUtils;

import com.bykv.vk.openvk.component.video.animation.AnimationConfig;
import com.bykv.vk.openvk.component.video.api.download.DownloadRequest;
import com.bykv.vk.openvk.component.video.api.model.DownloadTask2;
import com.bykv.vk.openvk.component.video.api.play.PlayCallback;
import com.bytedance.sdk.component.request.DownloadResult;
import com.bytedance.sdk.component.utils.FileNameUtils;
import com.bytedance.sdk.component.utils.LogUtils;
import com.bytedance.sdk.openadsdk.core.SdkContext;
import com.bytedance.sdk.openadsdk.core.component.splash.model.api.SplashLoader;
import com.bytedance.sdk.openadsdk.core.component.splash.model.data.SplashAdResult;
import com.bytedance.sdk.openadsdk.core.component.splash.model.data.SplashParams;
import com.bytedance.sdk.openadsdk.core.component.splash.model.data.SplashVideoResult;
import com.bytedance.sdk.openadsdk.core.component.splash.m.flow.SplashVideoCallback;
import com.bytedance.sdk.openadsdk.core.logging2.LogInitializer;
import com.bytedance.sdk.openadsdk.core.settings.AdModel;
import com.bytedance.sdk.openadsdk.core.settings.AdVideoInfo;
import com.bytedance.sdk.openadsdk.core.video.qv.VideoLoader;
import com.bytedance.sdk.openadsdk.playback.MediaCacheManager;
import com.text.codec.base.StringDecoder;

/**
 * 开屏广告视频资源加载器
 */
public class SplashVideoLoader implements SplashLoader {

    /**
     * One result per loader, reused on every failure; its ad, loading and pending fields are set
     * again at the start of each load.
     */
    private SplashAdResult response = new SplashAdResult();

    @Override
    public void loadVideo2(SplashParams params, SplashVideoCallback<SplashVideoResult, SplashAdResult> callback) {
        loadVideo(params, callback);
    }

    private void loadVideo(final SplashParams params, final SplashVideoCallback<SplashVideoResult, SplashAdResult> callback) {
        if (params == null || callback == null) {
            return;
        }

        response.setLoading(params.isLoadOnly());
        response.setAd(params.getAd());

        final int adType = params.getAdType();
        final DownloadRequest request = params.getVideoRequest();

        // Pending is set true here and no failure path in this class clears it.
        response.setPending(true);

        if (request == null) {
            response.setErrorCode(2);
            response.setErrorMessage(StringDecoder.decode(new byte[]{}, 220));
            callback.onFailure(response);
            return;
        }

        String url = request.getUrl();
        if (TextUtils.isEmpty(url)) {
            response.setErrorCode(2);
            response.setErrorMessage(StringDecoder.decode(new byte[]{}, 143));
            callback.onFailure(response);
            return;
        }
        String fileName = request.getFileName();
        // When the request names no file, a name is derived from the URL; only if that is also
        // empty does the load fail.
        if (TextUtils.isEmpty((TextUtils.isEmpty(fileName) ? FileNameUtils.getFileName(url) : fileName))) {
            response.setErrorCode(2);
            response.setErrorMessage(StringDecoder.decode(new byte[]{}, 128));
            callback.onFailure(response);
            return;
        }

        LogInitializer.logError(StringDecoder.decode(new byte[]{}, 96), StringDecoder.decode(new byte[]{}, 44));

        final AdModel m = params.getAd();
        // A null ad model ends the load with no callback at all.
        if (m == null) {
            return;
        }

        boolean autoPlay = params.isAutoPlay();

        // Priority 1 is forced on every request. The preload size becomes 307200 only when it is
        // 0, so a non-zero caller value is kept.
        request.setPriority(1);
        if (request.getPreloadSize() == 0) {
            request.setPreloadSize(307200);
        }

        DownloadTask2 task;

        // The task is built with argument 2 when auto-playing and 3 otherwise, from the same ad
        // model.
        if (autoPlay) {
            task = AdVideoInfo.buildVideoRequest(2, m);
        } else {
            task = AdVideoInfo.buildVideoRequest(3, m);
        }

        // Attaches the ad model to the task under a decoded key so later playback and reporting
        // steps can read it.
        task.putAdInfo(StringDecoder.decode(new byte[]{}, 146), m);

        // elapsedRealtime is monotonic, so the measured cache-hit time is unaffected by wall-clock
        // changes.
        final long start = SystemClock.elapsedRealtime();

        // 检查是否已经有缓存
        if (MediaCacheManager.getEngine(m.getRenderType()).isCached(task)) {
            // A cache hit succeeds as playable before any network check, so cached videos are
            // delivered even offline.
            SplashVideoResult result = new SplashVideoResult(params.getAd(), params.isLoadOnly());
            result.setSuccess(true);
            result.setVideoPlayable(true);
            result.setVideoUrl(params.getVideoUrl());
            result.setCoverUrl(params.getCoverUrl());
            callback.onSuccess(result);

            // The stage is set and progress reported after the callback, so the elapsed time
            // covers the cache lookup and the caller's handling.
            task.setStage(1);
            VideoLoader.reportPlayProgress(task, m, SystemClock.elapsedRealtime() - start);
            return;
        }

        // The network is required only when settings say so for this ad type, looked up by its
        // string form.
        if (SdkContext.getSettings().requiresNetwork(String.valueOf(adType)) && !LogUtils.isNetworkAvailable(SdkContext.getContext())) {
            response.setErrorCode(2);
            response.setErrorMessage(strings.codec.alt.bytes.core.StringDecoder.decode(new byte[]{}, 18));
            callback.onFailure(response);
            return;
        }

        // Render type 3 succeeds without downloading and is marked not playable. Its video URL is
        // then overwritten by the one AdVideoInfo derives from the ad.
        if (params.getAd() != null && params.getAd().getRenderType() == 3) {
            SplashVideoResult result = new SplashVideoResult(params.getAd(), params.isLoadOnly());
            result.setSuccess(true);
            result.setVideoPlayable(false);
            result.setVideoUrl(params.getVideoUrl());
            result.setCoverUrl(params.getCoverUrl());
            result.setVideoUrl(AdVideoInfo.getVideoUrl(params.getAd()));
            callback.onSuccess(result);
            return;
        }

        // Animation setup runs only on the path that actually plays the video.
        AnimationConfig.init();
        playVideo(task, params, params.getAd(), callback);
    }

    private void playVideo(
            DownloadTask2 task,
            final SplashParams params,
            final AdModel m,
            final SplashVideoCallback<SplashVideoResult, SplashAdResult> callback
    ) {
        // Any null argument returns with no callback.
        if (m == null || callback == null || params == null || task == null) {
            return;
        }

        // Without video metadata for the ad, playback is not attempted and the callback is never
        // invoked.
        if (AdVideoInfo.getOrCreateVideoMeta(m) == null) {
            return;
        }

        VideoLoader.playVideo(task, new PlayCallback() {
            @Override
            public void onPrepared(DownloadTask2 task, int flow) {
                if (callback != null) {
                    SplashVideoResult result = new SplashVideoResult(params.getAd(), params.isLoadOnly());
                    result.setSuccess(true);
                    result.setVideoPlayable(false);
                    result.setDownloadResult((DownloadResult) null);
                    result.setVideoUrl(params.getVideoUrl());
                    result.setCoverUrl(params.getCoverUrl());
                    callback.onSuccess(result);
                }
            }

            @Override
            public void onError(DownloadTask2 task, int flow, String info) {
                // The error info from playback is ignored; the failure carries a fixed decoded
                // message.
                if (callback != null) {
                    response.setErrorCode(2);
                    response.setErrorMessage(StringDecoder.decode(new byte[]{}, 12));
                    callback.onFailure(response);
                }
            }
        });
    }
}
