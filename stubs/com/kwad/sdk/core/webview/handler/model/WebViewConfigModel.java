// Stand-in for the SDK class com.kwad.sdk.core.webview.handler.model.WebViewConfigModel, which this repository lacks: only the members its callers use.
package com.kwad.sdk.core.webview.handler.model;

public class WebViewConfigModel {
    public int errorCode;
    public java.lang.String errorMsg;
    public com.kwad.sdk.core.webview.handler.model.WebViewPageDetail pageDetail;
    public WebViewConfigModel() {
    }
    public void parseJson(org.json.JSONObject p0) { }
}
