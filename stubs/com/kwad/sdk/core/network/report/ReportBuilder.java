// Stand-in for the SDK class com.kwad.sdk.core.network.report.ReportBuilder, which this repository lacks: the steps of one request's timing report, as NetworkReporter implements them.
package com.kwad.sdk.core.network.report;

public interface ReportBuilder {
    com.kwad.sdk.core.network.report.ReportBuilder markSucceeded(int p0);
    com.kwad.sdk.core.network.report.ReportBuilder recordBodyEnd();
    com.kwad.sdk.core.network.report.ReportBuilder recordBodyStart();
    com.kwad.sdk.core.network.report.ReportBuilder recordCarrier(java.lang.String p0);
    com.kwad.sdk.core.network.report.ReportBuilder recordConnectTime();
    com.kwad.sdk.core.network.report.ReportBuilder recordDuration(long p0);
    com.kwad.sdk.core.network.report.ReportBuilder recordErrorMsg(java.lang.String p0);
    com.kwad.sdk.core.network.report.ReportBuilder recordFlag(int p0);
    com.kwad.sdk.core.network.report.ReportBuilder recordHeaderEnd();
    com.kwad.sdk.core.network.report.ReportBuilder recordHeaderWait();
    com.kwad.sdk.core.network.report.ReportBuilder recordHost(java.lang.String p0);
    com.kwad.sdk.core.network.report.ReportBuilder recordHttpCode(int p0);
    com.kwad.sdk.core.network.report.ReportBuilder recordNetworkType(java.lang.String p0);
    com.kwad.sdk.core.network.report.ReportBuilder recordResponseStart();
    com.kwad.sdk.core.network.report.ReportBuilder recordResult(int p0);
    com.kwad.sdk.core.network.report.ReportBuilder recordUrl(java.lang.String p0);
    void report();
    com.kwad.sdk.core.network.report.ReportBuilder startTiming();
}
