// Stand-in for the SDK class com.kwad.sdk.core.adlog.report.AdLogTaskBuilder, which the first commit lacks: only the members its callers use.
package com.kwad.sdk.core.adlog.report;

public class AdLogTaskBuilder {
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
    public static com.kwad.sdk.api.KsInterstitialAd create() { return null; }
    public com.kwad.sdk.core.adlog.report.AdLogTaskBuilder setAdLogType(java.lang.Object p0) { return null; }
    public void setAdTemplate(com.kwad.sdk.core.response.model.AdTemplate p0) { }
    public com.kwad.sdk.core.adlog.report.AdLogTaskBuilder setPageTag(java.lang.String p0) { return null; }
    public com.kwad.sdk.core.adlog.report.AdLogTaskBuilder setRetryCount(int p0) { return null; }
    public com.kwad.sdk.core.adlog.report.AdLogTaskBuilder setSceneType(int p0) { return null; }
    public com.kwad.sdk.core.adlog.report.AdLogTaskBuilder setStatusCode(java.lang.String p0) { return null; }
    public com.kwad.sdk.core.adlog.report.AdLogTaskBuilder setStatusFlag(java.lang.Object p0) { return null; }
}
