// Stand-in for the SDK class com.kwad.sdk.core.adlog.report.TemplateLogBuilder, which the first commit lacks: only the members its callers use.
package com.kwad.sdk.core.adlog.report;

public class TemplateLogBuilder {
    public java.lang.String errorMessage;
    public int reportType;
    public int resultCode;
    public int retryCount;
    public int status;
    public TemplateLogBuilder() {
    }
    public static com.kwad.sdk.api.KsInterstitialAd create() { return null; }
    public void setRetryCount(int p0) { }
    public com.kwad.sdk.core.adlog.report.TemplateLogBuilder setRetryFlag(int p0) { return null; }
}
