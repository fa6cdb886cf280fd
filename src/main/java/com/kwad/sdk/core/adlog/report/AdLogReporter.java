/*
 * Sends ad lifecycle events (show, click, skip, landing, play end, time, end) to
 * CommercialReporter. Each public method tags a fresh AdLogTaskBuilder with a fixed report type
 * and a scene, then passes it to sendLogInternal. sendLogInternal copies fields from the
 * AdLogRequest and AdLogConfig onto that builder and uses it as the report message. Show, click,
 * landing and play end go through sendLog at low priority, while skip, time and end call
 * sendLogInternal directly at high priority. Every public method catches Throwable and forwards it
 * to ServiceProvider.reportSdkCaughtException, so a reporting failure never reaches the caller.
 */
package com.kwad.sdk.core.adlog.report;

import app.codec.strings.internal.decoder.StringDecoder;

import com.kwad.sdk.commercial.CommercialReporter;
import com.kwad.sdk.commercial.CommercialUtils;
import com.kwad.sdk.commercial.ReportBuilder;
import com.kwad.sdk.core.adlog.retry.AdLogConfig;
import com.kwad.sdk.core.adlog.retry.AdLogRequest;
import com.kwad.sdk.core.adlog.track.AdLogData;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.kwad.sdk.service.ServiceProvider;
import com.runtime.strings.codec.TextDecoder;

public final class AdLogReporter {

    /**
     * 日志上报
     *
     * @param params      日志上报参数
     * @param taskBuilder 日志上报实体
     */
    private static void sendLog(
            AdLogRequest params, AdLogConfig reportInterval,
            AdLogTaskBuilder taskBuilder) {
        // Low-priority path: passing false makes sendLogInternal use a sample rate of 0.1 instead
        // of 1.0.
        sendLogInternal(params, reportInterval, false, taskBuilder);
    }

    /**
     * Report type 2 at low priority. A null params.reportParam causes a NullPointerException
     * inside sendLogInternal, which ends up in the catch below rather than with the caller.
     */
    public static void reportAdClick(AdLogRequest params, AdLogConfig reportInterval,
                                     int reportScene) {
        try {
            sendLog(params, reportInterval,
                    AdLogTaskBuilder.create().setReportType(2).setReportScene(reportScene));
        } catch (Throwable throwable) {
            ServiceProvider.reportSdkCaughtException(throwable);
        }
    }

    /**
     * Report type 4, routed through sendLog, so it is sampled at 0.1.
     */
    public static void reportAdLanding(AdLogRequest params, AdLogConfig reportInterval,
                                       int reportScene) {
        try {
            sendLog(params, reportInterval,
                    AdLogTaskBuilder.create().setReportType(4).setReportScene(reportScene));
        } catch (Throwable throwable) {
            ServiceProvider.reportSdkCaughtException(throwable);
        }
    }

    /**
     * Report type 6 at high priority (sample rate 1.0). It carries the same skip-after-played
     * value as reportAdPlayEnd, but reportAdPlayEnd is sampled at 0.1.
     */
    public static void reportAdTime(AdLogRequest params, AdLogConfig reportInterval,
                                    int reportScene,
                                    long splashSkipAfterPlayed) {
        try {
            sendLogInternal(params, reportInterval, true, AdLogTaskBuilder.create().setReportType(6).setReportScene(reportScene)
                    .setSkipAfterPlayed(splashSkipAfterPlayed));
        } catch (Throwable throwable) {
            ServiceProvider.reportSdkCaughtException(throwable);
        }
    }

    /**
     * The renderType argument is stored as the report scene. Report type 7, sent at high priority.
     */
    public static void reportAdEnd(
            AdLogRequest params, AdLogConfig adLogConfig, int renderType) {
        try {
            sendLogInternal(
                    params,
                    adLogConfig,
                    true,
                    AdLogTaskBuilder.create().setReportType(7).setReportScene(renderType));
        } catch (Throwable throwable) {
            ServiceProvider.reportSdkCaughtException(throwable);
        }
    }

    /**
     * Precondition: params, params.reportParam and reportInterval must be non-null, because all
     * three are dereferenced without checks. The caller's builder is mutated in place and then
     * becomes the message object, so it should not be reused for another report.
     */
    private static void sendLogInternal(
            AdLogRequest params,
            AdLogConfig reportInterval,
            boolean isHighPriority,
            AdLogTaskBuilder taskBuilder) {
        AdLogData adLogData = params.reportParam;
        AdTemplate adTemplate = adLogData.adTemplate;
        taskBuilder
                .setAdLogType(adLogData.adLogType)
                .setRetryCount(params.retryCount)
                .setSceneType(params.sceneType)
                .setPageTag(params.pageTag)
                .setStatusCode(reportInterval.statusCode)
                .setStatusFlag(reportInterval.statusFlag)
                .setAdTemplate(adTemplate);

        // With high priority every event is kept (rate 1.0); otherwise about one in ten is kept
        // (0.1). The same adTemplate is placed on the message and also converted by buildAdInfo
        // into the report's ad info.
        CommercialReporter.report(ReportBuilder.create().setCategory(StringDecoder.decode(new byte[]{}, 217))
                .setSampleRate(isHighPriority ? 1.0 : 0.1)
                .setAdInfo(CommercialUtils.buildAdInfo(adTemplate))
                .putExtra(StringDecoder.decode(new byte[]{}, 124), TextDecoder.decode(new byte[]{}, 46))
                .setMessage(taskBuilder));
    }

    /**
     * Report type 1 at low priority, via sendLog.
     */
    public static void reportAdShow(
            AdLogRequest params, AdLogConfig reportInterval, int reportScene) {
        try {
            sendLog(
                    params,
                    reportInterval,
                    AdLogTaskBuilder.create().setReportType(1).setReportScene(reportScene));
        } catch (Throwable t) {
            ServiceProvider.reportSdkCaughtException(t);
        }
    }

    /**
     * Report type 5 with the skip-after-played value, sampled at 0.1 because it goes through
     * sendLog.
     */
    public static void reportAdPlayEnd(AdLogRequest params,
                                       AdLogConfig reportInterval,
                                       int reportScene,
                                       long splashSkipAfterPlayed) {

        try {
            sendLog(
                    params,
                    reportInterval,
                    AdLogTaskBuilder.create().setReportType(5).setReportScene(reportScene)
                            .setSkipAfterPlayed(splashSkipAfterPlayed));
        } catch (Throwable throwable) {
            ServiceProvider.reportSdkCaughtException(throwable);
        }
    }

    /**
     * Report type 3, sent directly at high priority, so every skip is reported.
     */
    public static void reportAdSkip(AdLogRequest params, AdLogConfig reportInterval,
                                    int reportScene) {
        try {
            sendLogInternal(
                    params,
                    reportInterval,
                    true,
                    AdLogTaskBuilder.create().setReportType(3).setReportScene(reportScene));
        } catch (Throwable t) {
            ServiceProvider.reportSdkCaughtException(t);
        }
    }
}
