// Stand-in for the SDK class com.kwad.sdk.commercial.report.TemplateReportInfo, which the first commit lacks: only the members its callers use.
package com.kwad.sdk.commercial.report;

public class TemplateReportInfo extends com.kwad.sdk.commercial.model.CommercialInfo {
    public TemplateReportInfo() {
    }
    public static com.kwad.sdk.commercial.report.TemplateReportInfo create() { return null; }
    public com.kwad.sdk.commercial.report.TemplateReportInfo setDetail(java.lang.String p0) { return null; }
    public com.kwad.sdk.commercial.report.TemplateReportInfo setErrorCode(int p0) { return null; }
    public com.kwad.sdk.commercial.report.TemplateReportInfo setEventType(int p0) { return null; }
}
