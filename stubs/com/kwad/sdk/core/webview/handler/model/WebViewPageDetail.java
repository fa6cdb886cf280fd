// Stand-in for the SDK class com.kwad.sdk.core.webview.handler.model.WebViewPageDetail, which this repository lacks: only the members its callers use.
package com.kwad.sdk.core.webview.handler.model;

public class WebViewPageDetail {
    public int height;
    public int width;
    public double x;
    public double y;
    public WebViewPageDetail() {
    }
    public void parseJson(org.json.JSONObject p0) { }
}
