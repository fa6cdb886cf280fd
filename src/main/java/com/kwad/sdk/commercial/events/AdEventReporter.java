/*
 * Reports ad lifecycle events such as show, click, install and app-store opening, each as an
 * EventBuilder with a numeric event code and the AdTemplate. Normal events go through sendEvent.
 * Errors call sendEventInternal directly with isError true, which picks the error category and a
 * 1.0 sample rate instead of 0.1. Only sendEventInternal has a try block, so the builder chains in
 * the public methods run outside it.
 */
package com.kwad.sdk.commercial.events;

import app.codec.StringDecoder;

import com.app.text.codec.TextDecoder;
import com.kwad.sdk.commercial.CommercialReporter;
import com.kwad.sdk.commercial.ReportBuilder;
import com.kwad.sdk.commercial.CommercialUtils;
import com.kwad.sdk.commercial.model.CommercialInfo;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.kwad.sdk.service.ServiceProvider;

public final class AdEventReporter {

    private static void sendEvent(AdTemplate model, CommercialInfo commercialInfo) {
        sendEventInternal(model, false, commercialInfo);
    }

    public static void reportAdClick(AdTemplate adTemplate) {
        sendEvent(adTemplate, EventBuilder.create()
                .setEventCode(3).withAdTemplate(adTemplate));
    }

    public static void reportAdClickOpen(AdTemplate adTemplate) {
        sendEvent(adTemplate, EventBuilder.create()
                .setEventCode(4).withAdTemplate(adTemplate));
    }

    public static void reportAdInstallStart(AdTemplate adTemplate) {
        sendEvent(adTemplate, EventBuilder.create()
                .setEventCode(5).withAdTemplate(adTemplate));
    }

    /**
     * Goes through reportError, so a download failure is sent as event code 6 with error code
     * 100002 and an empty message, under the error category at the 1.0 rate.
     */
    public static void reportDownloadError(AdTemplate adTemplate) {
        reportError(adTemplate, 100002, "");
    }

    /**
     * The install execute type is 1 when mInstallApkFormUser is true and 2 otherwise. The field is
     * read before any try block, so a null adTemplate throws out to the caller here.
     */
    public static void reportInstallStart(AdTemplate adTemplate) {
        sendEvent(adTemplate, EventBuilder.create()
                .setEventCode(7)
                .setInstallExecuteType(adTemplate.mInstallApkFormUser ? 1 : 2)
                .withAdTemplate(adTemplate));
    }

    /**
     * The open-app-store type checks mInstallApkFromSDK first. With both flags true the result is
     * 1; with only mClickOpenAppStore true it is 2; with neither it is 0.
     */
    public static void reportInstallFinish(AdTemplate adTemplate) {
        sendEvent(adTemplate, EventBuilder.create()
                .setEventCode(8)
                .setInstallExecuteType(adTemplate.mInstallApkFormUser ? 1 : 2)
                .setOpenAppStoreType(adTemplate.mInstallApkFromSDK ?
                        1 : adTemplate.mClickOpenAppStore ?
                        2 : 0)
                .withAdTemplate(adTemplate));
    }

    public static void reportOpenAppStore(AdTemplate adTemplate) {
        sendEvent(adTemplate, EventBuilder.create()
                .setEventCode(10)
                .setOpenAppStoreType(adTemplate.mInstallApkFromSDK ?
                        1 : adTemplate.mClickOpenAppStore ?
                        2 : 0)
                .withAdTemplate(adTemplate));
    }


    public static void reportError(AdTemplate model, int errorCode, String errorMsg) {
        sendEventInternal(model, true/*上报错误*/, EventBuilder.create()
                .setEventCode(6)
                .withAdTemplate(model).setErrorCode(errorCode).setErrorMsg(errorMsg));
    }

    public static void reportInstallError(AdTemplate adTemplate, int errorCode, String errorMsg) {
        sendEventInternal(adTemplate, true /*上报错误*/, EventBuilder.create()
                .setEventCode(9)
                .setInstallExecuteType(adTemplate.mInstallApkFormUser ? 1 : 2)
                .withAdTemplate(adTemplate).setErrorCode(100003).setErrorMsg(errorMsg));
    }

    public static void reportDuration(AdTemplate model, long duration) {
        sendEvent(model, EventBuilder.create()
                .setEventCode(2).setDuration(duration).withAdTemplate(model));
    }

    public static void reportAdShow(AdTemplate adTemplate) {
        sendEvent(adTemplate, EventBuilder.create().setEventCode(1).withAdTemplate(adTemplate));

    }

    /**
     * Unlike sendEvent in the action and page reporters, this method does not call setAdTemplate.
     * The template is attached by withAdTemplate in each caller's builder chain and also feeds
     * getBusinessInfo here.
     */
    private static void sendEventInternal(AdTemplate model, boolean isError, CommercialInfo commercialInfo) {
        try {
            CommercialReporter.report(ReportBuilder.create().setCategory(isError ?
                    StringDecoder.decode(new byte[]{}, 117) : StringDecoder.decode(new byte[]{}, 104))
                    //默认抽样率
                    .setSampleRate(isError ? 1.0 : 0.1)
                    .setBusinessInfo(CommercialUtils.getBusinessInfo(model))
                    .setTag(TextDecoder.decode(new byte[]{}, 243), StringDecoder.decode(new byte[]{}, 169))
                    .setInfo(commercialInfo));
        } catch (Throwable e) {
            ServiceProvider.reportSdkCaughtException(e);
        }
    }
}
