// Stand-in for the SDK class com.kwad.sdk.core.network.report.ReportBuilder, which the first commit lacks: only the members its callers use.
package com.kwad.sdk.core.network.report;

public class ReportBuilder {
    public ReportBuilder() {
    }
    public com.kwad.sdk.core.network.report.ReportBuilder markSucceeded(int p0) { return null; }
    public com.kwad.sdk.core.network.report.ReportBuilder recordBodyEnd() { return null; }
    public com.kwad.sdk.core.network.report.ReportBuilder recordBodyStart() { return null; }
    public com.kwad.sdk.core.network.report.ReportBuilder recordCarrier(java.lang.String p0) { return null; }
    public com.kwad.sdk.core.network.report.ReportBuilder recordConnectTime() { return null; }
    public com.kwad.sdk.core.network.report.ReportBuilder recordDuration(long p0) { return null; }
    public com.kwad.sdk.core.network.report.ReportBuilder recordErrorMsg(java.lang.String p0) { return null; }
    public com.kwad.sdk.core.network.report.ReportBuilder recordFlag(int p0) { return null; }
    public com.kwad.sdk.core.network.report.ReportBuilder recordHeaderEnd() { return null; }
    public com.kwad.sdk.core.network.report.ReportBuilder recordHeaderWait() { return null; }
    public com.kwad.sdk.core.network.report.ReportBuilder recordHost(java.lang.String p0) { return null; }
    public com.kwad.sdk.core.network.report.ReportBuilder recordHttpCode(int p0) { return null; }
    public com.kwad.sdk.core.network.report.ReportBuilder recordNetworkType(java.lang.String p0) { return null; }
    public com.kwad.sdk.core.network.report.ReportBuilder recordResponseStart() { return null; }
    public com.kwad.sdk.core.network.report.ReportBuilder recordResult(int p0) { return null; }
    public com.kwad.sdk.core.network.report.ReportBuilder recordUrl(java.lang.String p0) { return null; }
    public void report() { }
    public com.kwad.sdk.core.network.report.ReportBuilder startTiming() { return null; }
}
