// Stand-in for the SDK class com.kwad.sdk.commercial.report.TemplateReportInfo, which this repository lacks: a template event's log fields; only the members its callers use.
package com.kwad.sdk.commercial.report;

public class TemplateReportInfo extends com.kwad.sdk.commercial.model.CommercialInfo {
    public int eventType;
    public java.lang.String detail;
    public static TemplateReportInfo create() { return new TemplateReportInfo(); }
    public TemplateReportInfo setEventType(int p0) { eventType = p0; return this; }
    public TemplateReportInfo setDetail(java.lang.String p0) { detail = p0; return this; }
}
