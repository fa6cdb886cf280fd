// Stand-in for the SDK class com.kwad.sdk.m.report.event.NamedItem, which the first commit lacks: only the members its callers use.
package com.kwad.sdk.m.report.event;

public class NamedItem {
    public java.lang.StringBuilder name;
    public java.lang.StringBuilder value;
    public NamedItem() {
    }
    public void parseJson(org.json.JSONObject p0) { }
}
