// Stand-in for the SDK class com.kwad.sdk.m.report.event.ReportEntry, which the first commit lacks: only the members its callers use.
package com.kwad.sdk.m.report.event;

public class ReportEntry {
    public int reportCount;
    public long reportEndTime;
    public long reportStartTime;
    public int reportStatus;
    public int reportType;
    public java.lang.String reportUrl;
    public ReportEntry() {
    }
}
