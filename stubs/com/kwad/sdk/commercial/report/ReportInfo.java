// Stand-in for the SDK class com.kwad.sdk.commercial.report.ReportInfo, which this repository lacks: only the members its callers use.
package com.kwad.sdk.commercial.report;

public class ReportInfo {
    public int status;
    public String url;
    public String detail;
    public String extra;
    public int duration;
    public int sequence;
    public ReportInfo() {
    }
}
