// Stand-in for the SDK class com.kwad.components.core.webview.tachikoma.model.TachikomaWebPage, which this repository lacks: only the members its callers use.
package com.kwad.components.core.webview.tachikoma.model;

public class TachikomaWebPage {
    public boolean enableSwipeBack;
    public java.lang.String title;
    public java.lang.String url;
    public TachikomaWebPage() {
    }
    public void parseJson(org.json.JSONObject p0) { }
}
