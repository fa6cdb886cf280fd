// Stand-in for the SDK class com.kwad.sdk.core.adlog.report.TemplateLogBuilder, which this repository lacks: one template log entry; only the members its callers use.
package com.kwad.sdk.core.adlog.report;

public class TemplateLogBuilder implements com.kwad.sdk.core.JsonModel {
    public java.lang.String errorMessage;
    public int reportType;
    public int resultCode;
    public int retryCount;
    public int status;
    public TemplateLogBuilder() {
    }
    public static TemplateLogBuilder create() { return new TemplateLogBuilder(); }
    public TemplateLogBuilder setReportType(int p0) { reportType = p0; return this; }
    public TemplateLogBuilder setReportScene(int p0) { return this; }
    public TemplateLogBuilder setAdTemplate(com.kwad.sdk.core.response.model.AdTemplate p0) { return this; }
    public TemplateLogBuilder setErrorCode(int p0) { resultCode = p0; return this; }
    public TemplateLogBuilder setErrorMsg(java.lang.String p0) { errorMessage = p0; return this; }
    public TemplateLogBuilder setUrl(java.lang.String p0) { return this; }
    public TemplateLogBuilder setRetryCount(int p0) { retryCount = p0; return this; }
    public TemplateLogBuilder setRetryFlag(int p0) { return this; }
}
