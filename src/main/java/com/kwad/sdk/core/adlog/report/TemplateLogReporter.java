/*
 * Reports ad template events (show, play start, error, failure, landing page, app install) to
 * CommercialReporter. Each public method builds a TemplateLogBuilder with a report type, a scene
 * and the template, and hands it to the four-argument sendTemplateLog. That method adds retry data
 * when an AdLogRequest is present and picks the category, sample rate and report rate from the
 * priority flag. Error, landing page and app install are sent at high priority; show, play start
 * and failure use the low-priority overload. Every public method catches Throwable and forwards it
 * to ServiceProvider.reportSdkCaughtException.
 */
package com.kwad.sdk.core.adlog.report;

import app.codec.strings.internal.decoder.StringDecoder;

import androidx.annotation.Nullable;

import com.kwad.sdk.commercial.CommercialReporter;
import com.kwad.sdk.commercial.CommercialUtils;
import com.kwad.sdk.commercial.ReportBuilder;
import com.kwad.sdk.core.adlog.retry.AdLogRequest;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.kwad.sdk.service.ServiceProvider;
import com.runtime.strings.codec.TextDecoder;

public final class TemplateLogReporter {


    /**
     * Convenience overload that always uses low priority, giving a sample rate of 0.0001 and a
     * report rate of 0.01.
     */
    private static void sendTemplateLog(
            AdTemplate adTemplate,
            @Nullable AdLogRequest request,
            TemplateLogBuilder taskBuilder) {
        sendTemplateLog(adTemplate, request, false, taskBuilder);
    }

    /**
     * Report type 2 at low priority. The template is passed both to the builder and, separately,
     * for buildAdInfo.
     */
    public static void reportAdShow(AdTemplate template, int reportScene,
                                    AdLogRequest adLogRequest) {
        try {
            sendTemplateLog(
                    template,
                    adLogRequest,
                    TemplateLogBuilder.create().setReportType(2).setReportScene(reportScene)
                            .setAdTemplate(template));
        } catch (Throwable throwable) {
            ServiceProvider.reportSdkCaughtException(throwable);
        }
    }

    /**
     * Report type 1 at low priority.
     */
    public static void reportPlayStart(AdTemplate template, int reportScene,
                                       AdLogRequest adLogRequest) {
        try {
            sendTemplateLog(
                    template,
                    adLogRequest,
                    TemplateLogBuilder.create().setReportType(1).setReportScene(reportScene)
                            .setAdTemplate(template));
        } catch (Throwable throwable) {
            ServiceProvider.reportSdkCaughtException(throwable);
        }
    }

    /**
     * Report type 5 at high priority. The caller's URL, code and message are copied onto the
     * builder unchanged.
     */
    public static void reportAdError(AdTemplate template, int reportScene,
                                     String errorUrl, int errorCode, String errorMsg,
                                     AdLogRequest adLogRequest) {

        try {
            sendTemplateLog(template, adLogRequest,
                    true,
                    TemplateLogBuilder.create()
                            .setReportType(5)
                            .setReportScene(reportScene)
                            .setUrl(errorUrl)
                            .setErrorCode(errorCode)
                            .setErrorMsg(errorMsg)
                            .setAdTemplate(template));
        } catch (Throwable throwable) {
            ServiceProvider.reportSdkCaughtException(throwable);
        }
    }

    /**
     * Uses the same report type 5 as reportAdError but differs in two ways: it goes through the
     * low-priority overload, and it always records error code 100004.
     */
    public static void reportAdFailure(AdTemplate template, int reportScene,
                                       String errorUrl, int errorCode, String errorMsg,
                                       AdLogRequest adLogRequest) {

        try {
            // errorCode is not used; a fixed code is reported instead
            sendTemplateLog(template,
                    adLogRequest,
                    TemplateLogBuilder.create()
                            .setReportType(5)
                            .setReportScene(reportScene)
                            .setUrl(errorUrl)
                            .setErrorCode(100004)
                            .setErrorMsg(errorMsg)
                            .setAdTemplate(template));
        } catch (Throwable throwable) {
            ServiceProvider.reportSdkCaughtException(throwable);
        }
    }

    /**
     * Report type 4 at high priority. The landing page URL goes into the builder's URL field
     * together with the caller's error code and message.
     */
    public static void reportLandingPage(AdTemplate template, int reportScene,
                                         String actionPageUrl, int errorCode, String errorMsg, AdLogRequest adLogRequest) {
        try {
            sendTemplateLog(template,
                    adLogRequest,
                    true,
                    TemplateLogBuilder.create()
                            .setReportType(4)
                            .setReportScene(reportScene)
                            .setUrl(actionPageUrl)
                            .setErrorCode(errorCode)
                            .setErrorMsg(errorMsg)
                            .setAdTemplate(template));
        } catch (Throwable throwable) {
            ServiceProvider.reportSdkCaughtException(throwable);
        }
    }

    /**
     * Report type 3 at high priority, with the same URL, code and message fields as
     * reportLandingPage.
     */
    public static void reportAppInstall(AdTemplate template,
                                        int reportScene,
                                        String actionPageUrl,
                                        int errorCode,
                                        String errorMsg,
                                        AdLogRequest adLogRequest) {
        try {
            sendTemplateLog(template, adLogRequest,
                    true,
                    TemplateLogBuilder.create()
                            .setReportType(3)
                            .setReportScene(reportScene)
                            .setUrl(actionPageUrl)
                            .setErrorCode(errorCode)
                            .setErrorMsg(errorMsg)
                            .setAdTemplate(template));
        } catch (Throwable throwable) {
            ServiceProvider.reportSdkCaughtException(throwable);
        }
    }

    /**
     * The request may be null. In that case no retry flag or retry count is set, and the event is
     * still reported.
     */
    private static void sendTemplateLog(AdTemplate adTemplate, @Nullable AdLogRequest request,
                                        boolean isHighPriority,
                                        TemplateLogBuilder taskBuilder) {
        if (request != null) {
            // Retry flag 1 is set only when a request exists. The count comes from
            // request.retryCount, for example 2 for a request already retried twice.
            taskBuilder.setRetryFlag(1).setRetryCount(request.retryCount);
        }

        // High priority samples 0.01 and low priority 0.0001, a hundredfold difference. For
        // example, one million low-priority events yield about 100 samples.
        double sampleRate = isHighPriority ? 0.01 : 0.0001;
        // The category string depends on priority, so the two kinds of event are filed separately.
        // The report rate is set independently of the sample rate: 1.0 for high priority and 0.01
        // for low.
        CommercialReporter.report(ReportBuilder.create().setCategory(isHighPriority
                        ? StringDecoder.decode(new byte[]{}, 241)
                        : TextDecoder.decode(new byte[]{}, 24))
                .setSampleRate(sampleRate)
                .setReportRate(isHighPriority ? 1.0 : 0.01)
                .setAdInfo(CommercialUtils.buildAdInfo(adTemplate))
                .putExtra(TextDecoder.decode(new byte[]{}, 68),
                        StringDecoder.decode(new byte[]{}, 141))
                .setMessage(taskBuilder));
    }
}
