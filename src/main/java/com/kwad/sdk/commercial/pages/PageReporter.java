/*
 * Reports page events for an ad page. View, leave and error each build a CommercialEvent with a
 * page event code, referring page, current page, channel and display type. Non-error events pass
 * through sendEvent, while errors call sendEventInternal with isError true. sendEventInternal
 * attaches the AdTemplate and reports under one category, at 0.1 for errors or 0.01 otherwise.
 * Every public method catches any Throwable, including failures in its builder chain.
 */
package com.kwad.sdk.commercial.pages;

import app.codec.StringDecoder;

import com.app.text.codec.TextDecoder;
import com.kwad.sdk.commercial.CommercialReporter;
import com.kwad.sdk.commercial.ReportBuilder;
import com.kwad.sdk.commercial.CommercialUtils;
import com.kwad.sdk.commercial.model.CommercialInfo;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.kwad.sdk.service.ServiceProvider;

public final class PageReporter {
    private static void sendEvent(AdTemplate model, CommercialInfo commercialInfo) {
        sendEventInternal(model, false, commercialInfo);
    }

    /**
     * Page event code 2. pageName fills the referring page and pageUrl the current page.
     */
    public static void reportPageLeave(AdTemplate adTemplate, String pageName, String pageUrl, int pageChannelEnum, int currentDisplayType) {
        try {
            sendEvent(adTemplate, CommercialEvent.obtain()
                    .setPageEventCode(2)
                    .setReferPage(pageName)
                    .setCurrentPage(pageUrl)
                    .setPageChannel(pageChannelEnum)
                    .setDisplayType(currentDisplayType));
        } catch (Throwable e) {
            ServiceProvider.reportSdkCaughtException(e);
        }
    }

    /**
     * Unlike in AdEventReporter, isError changes only the sample rate here, not the category, so
     * errors and normal page events share one category.
     */
    private static void sendEventInternal(AdTemplate model, boolean isError, CommercialInfo info) {
        info.setAdTemplate(model);
        CommercialReporter.report(ReportBuilder.create()
                .setCategory(StringDecoder.decode(new byte[]{}, 40))
                //默认抽样率
                .setSampleRate(isError ? 0.1 : 0.01)
                .setBusinessInfo(CommercialUtils.getBusinessInfo(model))
                .setTag(TextDecoder.decode(new byte[]{}, 13), TextDecoder.decode(new byte[]{}, 230))
                .setInfo(info));
    }

    /**
     * Page entry has no code of its own. It calls reportPageError with an empty referring page and
     * pageName as the current page, so it goes out as page event code 4 with error code 100006 at
     * the 0.1 error rate.
     */
    public static void reportPageEnter(AdTemplate adTemplate, String pageName, int pageChannelEnum, int currentDisplayType) {
        try {
            reportPageError(adTemplate, "", pageName, pageChannelEnum, currentDisplayType,
                    StringDecoder.decode(new byte[]{}, 177));
        } catch (Throwable e) {
            ServiceProvider.reportSdkCaughtException(e);
        }
    }

    public static void reportPageView(AdTemplate adTemplate, String fromPageUrl, String pageUrl, int pageChannelEnum, int currentDisplayType) {
        try {
            sendEvent(adTemplate, CommercialEvent.obtain()
                    .setPageEventCode(1)
                    .setReferPage(fromPageUrl)
                    .setCurrentPage(pageUrl)
                    .setPageChannel(pageChannelEnum)
                    .setDisplayType(currentDisplayType));
        } catch (Throwable e) {
            ServiceProvider.reportSdkCaughtException(e);
        }
    }


    /**
     * The error code is fixed at 100006 for every page error; only the message varies by caller.
     */
    public static void reportPageError(AdTemplate adTemplate, String fromPageUrl, String pageUrl, int pageChannelEnum, int currentDisplayType, String errorMsg) {
        try {
            sendEventInternal(adTemplate, true /*上报错误*/, CommercialEvent.obtain()
                    .setPageEventCode(4)
                    .setReferPage(fromPageUrl)
                    .setCurrentPage(pageUrl)
                    .setPageChannel(pageChannelEnum)
                    .setDisplayType(currentDisplayType)
                    .setErrorCode(100006).setErrorMsg(errorMsg));
        } catch (Throwable e) {
            ServiceProvider.reportSdkCaughtException(e);
        }

    }
}
