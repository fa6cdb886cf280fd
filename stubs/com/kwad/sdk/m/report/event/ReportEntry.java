// Stand-in for the SDK class com.kwad.sdk.m.report.event.ReportEntry, which this repository lacks: a JSON model with the fields its parser reads and writes.
package com.kwad.sdk.m.report.event;

public class ReportEntry implements com.kwad.sdk.core.JsonModel {
    public int reportCount;
    public long reportEndTime;
    public long reportStartTime;
    public int reportStatus;
    public int reportType;
    public String reportUrl;
}
