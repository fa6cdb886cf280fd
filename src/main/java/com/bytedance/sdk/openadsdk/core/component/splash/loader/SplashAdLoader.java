/*
 * Requests a splash ad through the SDK's ad loader. The listener's answer becomes a SplashAdData
 * on success or the shared SplashAdResult on failure. The loader is fetched once in the
 * constructor. requestSplash returns silently, with no callback, when that loader or the request
 * is null.
 */
package com.bytedance.sdk.openadsdk.core.component.splash.loader;

import android.text.TextUtils;

import com.bytedance.sdk.openadsdk.core.AdLoader;
import com.bytedance.sdk.openadsdk.core.SdkContext;
import com.bytedance.sdk.openadsdk.core.component.splash.load.model.SplashAdData;
import com.bytedance.sdk.openadsdk.core.component.splash.load.model.SplashAdResult;
import com.bytedance.sdk.openadsdk.core.component.splash.load.model.SplashRequest;
import com.bytedance.sdk.openadsdk.core.component.splash.model.flow.LoadCallback;
import com.bytedance.sdk.openadsdk.core.settings.AdResponse;
import com.bytedance.sdk.openadsdk.core.settings.ReportData;
import com.text.codec.base.StringDecoder;

/**
 * 开屏广告加载器
 */
public class SplashAdLoader {

    private final AdLoader adManager;
    /**
     * One result instance is reused for every failure from this loader, so callers receive the
     * same object each time.
     */
    private SplashAdResult response = new SplashAdResult();

    /**
     * Passed unchanged to loadAd on every request; nothing in this class changes it.
     */
    private int timeout = 3;

    public SplashAdLoader() {
        // Resolved once; if it is null, every later requestSplash call returns without invoking
        // the callback.
        adManager = SdkContext.getAdLoader();
    }

    public void requestSplash(SplashRequest request, final LoadCallback<SplashAdData, SplashAdResult> callback) {
        if (adManager == null || request == null) {
            return;
        }

        response.setLoading(false);

        adManager.loadAd(request.getAdRequest(), request.getSlotConfig(), timeout, new AdLoader.LoadListener() {
            @Override
            public void onError(int code, String message, ReportData reportData) {
                response.setErrorCode(code);
                // The status comes from the report data when present, otherwise 0.
                response.setStatusCode(reportData != null ? reportData.getStatus() : 0);

                // A null or empty message is replaced by a decoded default text before being
                // stored.
                String baseStr = TextUtils.isEmpty(message) ? StringDecoder.decode(new byte[]{}, 247) : message;
                response.setErrorMessage(baseStr);

                callback.onFailure(response);
            }

            @Override
            public void onSuccess(AdResponse res, ReportData reportData) {
                // A null response, or one without an ad, is reported as error code 1; the status
                // code is not touched here and keeps whatever an earlier failure left.
                if (res == null || res.getAd() == null) {
                    response.setErrorCode(1);
                    response.setErrorMessage(strings.codec.alt.bytes.core.StringDecoder.decode(new byte[]{}, 120));

                    callback.onFailure(response);
                    return;
                }

                // Timing fields are copied from the report data and style and slot type from the
                // request, so the caller gets them alongside the ad.
                SplashAdData data = new SplashAdData(res, false);
                data.setDuration(reportData.getDuration());
                data.setTimestamp(reportData.getTimestamp());
                data.setBeginTime(reportData.getBeginTime());
                data.setEndTime(reportData.getEndTime());
                data.setStyle(request.getStyle());
                data.setSlotType(request.getSlotType());

                callback.onSuccess(data);
            }
        });
    }
}
