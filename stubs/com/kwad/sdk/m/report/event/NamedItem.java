// Stand-in for the SDK class com.kwad.sdk.m.report.event.NamedItem, which this repository lacks: only the members its callers use.
package com.kwad.sdk.m.report.event;

public class NamedItem {
    public java.lang.String name;
    public java.lang.String value;
    public NamedItem() {
    }
    public void parseJson(org.json.JSONObject p0) { }
}
