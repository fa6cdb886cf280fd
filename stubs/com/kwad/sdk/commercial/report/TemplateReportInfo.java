// Stand-in for the SDK class com.kwad.sdk.commercial.report.TemplateReportInfo, which the first commit lacks: only the members its callers use.
package com.kwad.sdk.commercial.report;

public class TemplateReportInfo {
    public TemplateReportInfo() {
    }
    public static com.kwad.sdk.commercial.report.TemplateReportInfo create() { return null; }
    public com.kwad.sdk.commercial.report.TemplateReportInfo setEventType(int p0) { return null; }
}
