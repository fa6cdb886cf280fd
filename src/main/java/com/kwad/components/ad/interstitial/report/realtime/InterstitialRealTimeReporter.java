/*
 * Sends real-time interstitial ad reports, one static method per event type: network error code,
 * ad template, render type, material error and error message. Each method fills an
 * InterstitialRealTimeInfo and passes one ReportBuilder to CommercialReporter with ratio 1.0,
 * business type AD_INTERSTITIAL and category REALTIME; the event name and the two labels come from
 * decoded strings. No method shares state or depends on call order. Any Throwable, including
 * null-pointer errors from a null argument, is handed to ServiceProvider.reportSdkCaughtException
 * rather than thrown to the caller.
 */
package com.kwad.components.ad.interstitial.report.realtime;

import app.codec.StringDecoder;

import com.alvotec.text.TextDecoder;
import com.kwad.components.ad.interstitial.report.realtime.model.InterstitialRealTimeInfo;
import com.kwad.sdk.commercial.CommercialReporter;
import com.kwad.sdk.commercial.ReportBuilder;
import com.kwad.sdk.commercial.model.CommercialInfo;
import com.kwad.sdk.core.network.ErrorCode;
import com.kwad.sdk.core.response.adinfo.AdInfoHelper;
import com.kwad.sdk.core.response.adinfo.AdInfoUtils;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.kwad.sdk.service.ServiceProvider;
import com.kwai.adclient.kscommerciallogger.model.BusinessType;
import com.kwai.adclient.kscommerciallogger.model.LogCategory;

/**
 * 插屏广告实时上报核心类
 */
public final class InterstitialRealTimeReporter {

    /**
     * Holder idiom: the JVM creates the instance when this class is first initialised, on the
     * first getInstance() call, without explicit locking.
     */
    public static final class InstanceHolder {
        private static final InterstitialRealTimeReporter instance = new InterstitialRealTimeReporter();

        public static InterstitialRealTimeReporter getInstance() {
            return instance;
        }
    }

    /**
     * The instance has no fields, and every report method is static, so callers get the same
     * behaviour with or without it.
     */
    public static InterstitialRealTimeReporter getInstance() {
        return InstanceHolder.getInstance();
    }

    /**
     * 上报网络错误码
     */
    public static void reportNetworkError(ErrorCode errorCode) {
        try {
            CommercialInfo model = new InterstitialRealTimeInfo();
            // A null errorCode throws here, and the catch below reports that exception in place of
            // the event.
            model.setErrorCode(errorCode.errorCode);

            CommercialReporter.report(ReportBuilder.create()
                    .setName(TextDecoder.decode(new byte[]{}, 226))
                    .setRatio(1.0)
                    .setLabels(TextDecoder.decode(new byte[]{}, 134), TextDecoder.decode(new byte[]{}, 70))
                    .setBusinessType(BusinessType.AD_INTERSTITIAL)
                    .setInfo(model)
                    .setCategory(LogCategory.REALTIME));
        } catch (Throwable caughtThrowable) {
            // Swallows the failure after forwarding it, so reporting cannot break the ad flow that
            // called it.
            ServiceProvider.reportSdkCaughtException(caughtThrowable);
        }
    }

    /**
     * 上报广告模板
     */
    public static void reportTemplate(AdTemplate adTemplate) {
        try {
            CommercialInfo model = new InterstitialRealTimeInfo();
            model.setAdTemplate(adTemplate);

            CommercialReporter.report(ReportBuilder.create()
                    .setName(TextDecoder.decode(new byte[]{}, 87))
                    .setRatio(1.0)
                    .setLabels(StringDecoder.decode(new byte[]{}, 146), TextDecoder.decode(new byte[]{}, 242))
                    .setBusinessType(BusinessType.AD_INTERSTITIAL)
                    .setInfo(model)
                    .setCategory(LogCategory.REALTIME));
        } catch (Throwable caughtThrowable) {
            ServiceProvider.reportSdkCaughtException(caughtThrowable);
        }
    }

    /**
     * 上报渲染类型
     */
    public static void reportRenderInfo(AdTemplate adTemplate) {
        try {
            InterstitialRealTimeInfo model = new InterstitialRealTimeInfo();
            // Walks four nested objects; if any link is null, the NullPointerException goes to the
            // catch block and no render report is sent.
            int renderType = AdInfoHelper.getAdInfo(adTemplate).adMatrixInfo.adDataV2.interstitialCardInfo.renderType;

            model.setRenderType(renderType);
            model.setAdTemplate(adTemplate);

            CommercialReporter.report(ReportBuilder.create()
                    .setName(TextDecoder.decode(new byte[]{}, 138))
                    .setRatio(1.0)
                    .setLabels(StringDecoder.decode(new byte[]{}, 171), TextDecoder.decode(new byte[]{}, 205))
                    .setBusinessType(BusinessType.AD_INTERSTITIAL)
                    .setInfo(model)
                    .setCategory(LogCategory.REALTIME));
        } catch (Throwable caughtThrowable) {
            ServiceProvider.reportSdkCaughtException(caughtThrowable);
        }

    }

    /**
     * 上报素材错误
     */
    public static void reportMaterialError(String errorMsg, AdTemplate adTemplate) {
        try {
            AdInfo adInfo = AdInfoHelper.getAdInfo(adTemplate);
            InterstitialRealTimeInfo model = new InterstitialRealTimeInfo();
            model.setAdTemplate(adTemplate);
            model.setErrorMsg(errorMsg);
            // The material URL recorded is the ad's video URL, even when the error came from
            // another kind of material.
            model.setMaterialUrl(AdInfoUtils.getVideoUrl(adInfo));

            CommercialReporter.report(ReportBuilder.create()
                    .setName(TextDecoder.decode(new byte[]{}, 214))
                    .setRatio(1.0)
                    .setLabels(StringDecoder.decode(new byte[]{}, 56), StringDecoder.decode(new byte[]{}, 218))
                    .setBusinessType(BusinessType.AD_INTERSTITIAL)
                    .setInfo(model)
                    .setCategory(LogCategory.REALTIME));
        } catch (Throwable caughtThrowable) {
            ServiceProvider.reportSdkCaughtException(caughtThrowable);
        }
    }

    /**
     * Same as reportMaterialError without the material URL, for errors not tied to a specific
     * asset.
     */
    public static void reportErrorMsg(String errorMsg, AdTemplate adTemplate) {
        try {
            CommercialInfo model = new InterstitialRealTimeInfo();
            model.setAdTemplate(adTemplate);
            model.setErrorMsg(errorMsg);

            CommercialReporter.report(ReportBuilder.create()
                    .setName(TextDecoder.decode(new byte[]{}, 210))
                    .setRatio(1.0)
                    .setLabels(StringDecoder.decode(new byte[]{}, 250), TextDecoder.decode(new byte[]{}, 166))
                    .setBusinessType(BusinessType.AD_INTERSTITIAL)
                    .setInfo(model)
                    .setCategory(LogCategory.REALTIME));
        } catch (Throwable caughtThrowable) {
            ServiceProvider.reportSdkCaughtException(caughtThrowable);
        }
    }

    /**
     * Private, so the holder makes the only instance.
     */
    private InterstitialRealTimeReporter() {
    }
}
