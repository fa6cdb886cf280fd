// Stand-in for the SDK class com.kwad.sdk.core.report.ReportInfo, which this repository lacks: only the members its callers use.
package com.kwad.sdk.core.report;

public class ReportInfo {
    public int duration;
    public java.lang.String reportExtra;
    public int sequence;
    public ReportInfo() {
    }
    public void parseJson(org.json.JSONObject p0) { }
}
