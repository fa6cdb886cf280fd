// Stand-in for the SDK class com.kwad.sdk.m.report.event.ListStatsItem, which this repository lacks: only the members its callers use.
package com.kwad.sdk.m.report.event;

public class ListStatsItem {
    public java.lang.String key;
    public int value;
    public ListStatsItem() {
    }
    public void parseJson(org.json.JSONObject p0) { }
}
