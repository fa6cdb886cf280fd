/*
 * Loads the image asset of a splash ad and reports back through a SplashVideoCallback. fetchSplash
 * records the ad and load-only flag on the shared result, then short-circuits when the settings
 * style for the ad type is 4. Otherwise it needs an upload target, asks ImageLoader for the image
 * at the requested size into the media cache path, and maps the image and response metadata onto a
 * SplashVideoResult. A separate event listener can also call onVideoReady, for event 3 on ad types
 * 3 or 4, besides the image outcome.
 */
package com.bytedance.sdk.openadsdk.core.component.splash.loader;

import com.bytedance.sdk.component.image.ImageLoadListener;
import com.bytedance.sdk.component.image.ImageResponse;
import com.bytedance.sdk.openadsdk.ats.ATSMethod;
import com.bytedance.sdk.openadsdk.core.SdkContext;
import com.bytedance.sdk.openadsdk.core.component.splash.model.api.SplashLoader;
import com.bytedance.sdk.openadsdk.core.component.splash.model.data.SplashAdResult;
import com.bytedance.sdk.openadsdk.core.component.splash.model.data.SplashParams;
import com.bytedance.sdk.openadsdk.core.component.splash.model.data.SplashVideoResult;
import com.bytedance.sdk.openadsdk.core.component.splash.m.flow.SplashVideoCallback;
import com.bytedance.sdk.openadsdk.core.device2.ImageLoader;
import com.bytedance.sdk.openadsdk.core.device2.ParamReader;
import com.bytedance.sdk.openadsdk.core.image.loader.ImageData;
import com.bytedance.sdk.openadsdk.core.logging2.LogInitializer;
import com.bytedance.sdk.openadsdk.core.settings.AdModel;
import com.bytedance.sdk.openadsdk.playback.MediaCacheManager;
import com.bytedance.sdk.openadsdk.upload.UploadTarget;
import com.text.codec.base.StringDecoder;

/**
 * 开屏广告获取
 */
public class SplashFetcher implements SplashLoader {

    /**
     * One result instance reused for every failure; its ad and loading flag are overwritten at the
     * start of each fetch.
     */
    private SplashAdResult response = new SplashAdResult();

    @Override
    public void loadVideo2(SplashParams params, SplashVideoCallback<SplashVideoResult, SplashAdResult> callback) {
        fetchSplash(params, callback);
    }

    /**
     * 加载开屏图片资源
     */
    private void fetchSplash(final SplashParams params, final SplashVideoCallback<SplashVideoResult, SplashAdResult> callback) {
        // With null params or callback nothing happens and no callback is made.
        if (params == null || callback == null) {
            return;
        }

        response.setLoading(params.isLoadOnly());
        response.setAd(params.getAd());

        // The style is looked up by the type carried in params, not by the ad model's own type.
        int adStyle = SdkContext.getSettings().getAdStyle(params.getAdType());

        // Style 4 skips image loading entirely: a result built only from params is delivered as
        // success immediately, with no network or cache access.
        if (adStyle == 4) {
            SplashVideoResult result = new SplashVideoResult(params.getAd(), params.isLoadOnly());
            result.setSuccess(false);
            result.setVideoUrl(params.getVideoUrl());
            result.setVideoUrl(params.getCoverUrl());
            callback.onSuccess(result);
            return;
        }

        final UploadTarget target = params.getUploadTarget();
        // Without a target no image load can start, so the fetch fails with code 2 and the pending
        // flag cleared.
        if (target == null) {
            response.setErrorCode(2);
            response.setErrorMessage(StringDecoder.decode(new byte[]{}, 40));
            response.setPending(false);
            callback.onFailure(response);
            return;
        }

        // Logs the ad's slot id before the image request is issued.
        LogInitializer.logError(strings.codec.alt.bytes.core.StringDecoder.decode(new byte[]{}, 173), new StringBuilder(strings.codec.alt.bytes.core.StringDecoder.decode(new byte[]{}, 167)).append(params.getAd().getAdSlotId()).toString());
        // Completion arrives in the LoadCallback below, while intermediate events arrive
        // separately in the ImageLoadListener. The image goes into the media cache path.
        ImageLoader.loadAdImage(target,
                params.getImageWidth(), params.getImageHeight(),
                new ImageLoader.LoadCallback() {
                    @Override
                    public void onSuccess(ImageData data, ImageResponse res) {
                        SplashVideoResult result = new SplashVideoResult(data, params.getAd(), params.isLoadOnly());
                        result.setSuccess(false);
                        result.setVideoUrl(params.getVideoUrl());
                        result.setCoverUrl(params.getCoverUrl());
                        // When the image response is null, only the image data and the
                        // params-derived fields are set.
                        if (res != null) {
                            result.setImageHeaders(res.getHeaders());
                            result.setStatusCode(res.getStatusCode());
                            result.setImageParam(ParamReader.getParam(res.getHeaders()));
                            if (res.getImageInfo() != null) {
                                result.setImageParam(res.getImageInfo().getImageParam());
                                result.setVideoPlayable(res.getImageInfo().isVideoPlayable());
                                result.setReady(res.getImageInfo().isReady());
                            }
                        }
                        callback.onSuccess(result);
                    }

                    @Override
                    public void onFailure() {
                        // The loader gives no detail on failure, so this path always reports code
                        // 2 with a fixed decoded message.
                        response.setErrorCode(2);
                        response.setErrorMessage(strings.codec.alt.bytes.core.StringDecoder.decode(new byte[]{}, 131));
                        response.setPending(false);
                        callback.onFailure(response);
                    }
                },
                MediaCacheManager.getCachePath(),
                4, new ImageLoadListener() {
                    @Override
                    @ATSMethod(1)
                    public void onEvent(int requestId, Object object) {
                        // Only event id 3 counts, and only for ad types 3 or 4. Every other event
                        // is ignored. The result is marked ready and not served from cache.
                        if (requestId == 3 && isVideoType(params)) {
                            SplashVideoResult result = new SplashVideoResult(params.getAd(), params.isLoadOnly());
                            result.setSuccess(false);
                            result.setVideoUrl(params.getVideoUrl());
                            result.setVideoUrl(params.getCoverUrl());
                            result.setReady(true);
                            result.setCacheUsed(false);
                            callback.onVideoReady(result);
                        }
                    }
                }, true);
    }

    /**
     * Reads the type from the ad model itself, unlike the style lookup above. A null params or ad
     * gives false. For example, type 4 gives true and type 2 gives false.
     */
    private boolean isVideoType(SplashParams params) {
        if (params == null) {
            return false;
        }

        AdModel a = params.getAd();
        if (a == null) {
            return false;
        }
        int adType = a.getAdType();

        return adType == 3 || adType == 4;
    }
}
