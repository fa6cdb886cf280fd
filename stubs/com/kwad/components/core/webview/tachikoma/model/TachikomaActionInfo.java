// Stand-in for the SDK class com.kwad.components.core.webview.tachikoma.model.TachikomaActionInfo, which this repository lacks: only the members its callers use.
package com.kwad.components.core.webview.tachikoma.model;

public class TachikomaActionInfo {
    public int actionType;
    public java.lang.String extra;
    public int jumpType;
    public java.lang.String url;
    public TachikomaActionInfo() {
    }
    public void parseJson(org.json.JSONObject p0) { }
}
