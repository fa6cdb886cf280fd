// Stand-in for the SDK class com.kwad.sdk.core.adlog.report.AdLogTaskBuilder, which this repository lacks: only the members its callers use.
package com.kwad.sdk.core.adlog.report;

public class AdLogTaskBuilder {
    public AdLogTaskBuilder setReportType(int p0) { reportType = p0; return this; }
    public AdLogTaskBuilder setReportScene(int p0) { return this; }
    public AdLogTaskBuilder setSkipAfterPlayed(long p0) { return this; }
    public int actionType;
    public long costTime;
    public java.lang.String errorMessage;
    public boolean fromCache;
    public int reportType;
    public int resultCode;
    public int retryCount;
    public int sourceType;
    public int status;
    public AdLogTaskBuilder() {
    }
    public static AdLogTaskBuilder create() { return new AdLogTaskBuilder(); }
    public AdLogTaskBuilder setAdLogType(java.lang.Object p0) { return this; }
    public AdLogTaskBuilder setAdTemplate(com.kwad.sdk.core.response.model.AdTemplate p0) { return this; }
    public AdLogTaskBuilder setPageTag(java.lang.String p0) { return this; }
    public AdLogTaskBuilder setRetryCount(int p0) { return this; }
    public AdLogTaskBuilder setSceneType(int p0) { return this; }
    public AdLogTaskBuilder setStatusCode(java.lang.String p0) { return this; }
    public AdLogTaskBuilder setStatusFlag(java.lang.Object p0) { return this; }
}
