/*
 * Reports template events to CommercialReporter through one sendEvent path, which attaches the
 * AdTemplate to the message and picks a ratio by error status. The numbered reportEventType
 * methods differ only in the event type they set, 1 to 5, with actionName as the detail. They go
 * through sendTemplateEvent as non-error reports at ratio 0.01. reportErrorEvent sets event type 6
 * with error code 100007, puts message in the detail and actionName in the error message, and
 * reports at the error ratio of 0.1. Each public method catches Throwable and forwards it to
 * ServiceProvider.reportSdkCaughtException.
 */
package com.kwad.sdk.commercial.report;

import com.kwad.sdk.commercial.CommercialReporter;
import com.kwad.sdk.commercial.ReportBuilder;
import com.kwad.sdk.commercial.CommercialUtils;
import com.kwad.sdk.commercial.model.CommercialInfo;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.kwad.sdk.service.ServiceProvider;
import com.text.codec.runtime.StringDecoder;
import secure.text.codec.strings.table.TableStringDecoder;

public final class TemplateReporter {

    /**
     * Calls sendEvent directly with isError true, so this is the only report sent at ratio 0.1.
     * The other methods all go through sendTemplateEvent.
     */
    public static void reportErrorEvent(AdTemplate adTemplate, String message, String actionName) {
        try {
            sendEvent(adTemplate, true, TemplateReportInfo.create().setEventType(6).setDetail(message)
                    .setErrorCode(100007).setErrorMsg(actionName));
        } catch (Throwable e) {
            ServiceProvider.reportSdkCaughtException(e);
        }
    }

    public static void reportEventType1(AdTemplate adTemplate, String actionName) {
        try {
            sendTemplateEvent(adTemplate, TemplateReportInfo.create().setEventType(1).setDetail(actionName));
        } catch (Throwable e) {
            ServiceProvider.reportSdkCaughtException(e);
        }
    }

    public static void reportEventType2(AdTemplate adTemplate, String actionName) {
        try {
            sendTemplateEvent(adTemplate, TemplateReportInfo.create().setEventType(2).setDetail(actionName));
        } catch (Throwable e) {
            ServiceProvider.reportSdkCaughtException(e);
        }
    }

    public static void reportEventType3(AdTemplate adTemplate, String actionName) {
        try {
            sendTemplateEvent(adTemplate, TemplateReportInfo.create().setEventType(3).setDetail(actionName));
        } catch (Throwable e) {
            ServiceProvider.reportSdkCaughtException(e);
        }
    }

    public static void reportEventType4(AdTemplate adTemplate, String actionName) {
        try {
            sendTemplateEvent(adTemplate, TemplateReportInfo.create().setEventType(4).setDetail(actionName));
        } catch (Throwable e) {
            ServiceProvider.reportSdkCaughtException(e);
        }
    }

    public static void reportEventType5(AdTemplate adTemplate, String actionName) {
        try {
            sendTemplateEvent(adTemplate, TemplateReportInfo.create().setEventType(5).setDetail(actionName));
        } catch (Throwable e) {
            ServiceProvider.reportSdkCaughtException(e);
        }
    }


    /**
     * Fixes isError to false, so callers get the 0.01 ratio.
     */
    private static void sendTemplateEvent(AdTemplate adTemplate, CommercialInfo info) {
        sendEvent(adTemplate, false, info);
    }


    /**
     * Category, tags and business type are the same for error and non-error reports. Only the
     * ratio differs: 0.1 when isError is true, else 0.01.
     */
    private static void sendEvent(AdTemplate adTemplate, boolean isError, CommercialInfo info) {
        // Modifies the caller's info in place, so the template travels inside the message rather
        // than as a separate builder field.
        info.setAdTemplate(adTemplate);
        CommercialReporter.report(ReportBuilder.newBuilder()
                .setCategory(TableStringDecoder.decode(new byte[]{}, 170))
                .setRatio(isError ? 0.1d : 0.01d)
                .setBusinessType(CommercialUtils.getBusinessTypeByTemplate(adTemplate))
                .setTags(TableStringDecoder.decode(new byte[]{}, 154), StringDecoder.decode(new byte[]{}, 15))
                .setMessage(info)
        );
    }

}
