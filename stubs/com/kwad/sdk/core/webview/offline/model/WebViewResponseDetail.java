// Stand-in for the SDK class com.kwad.sdk.core.webview.offline.model.WebViewResponseDetail, which the first commit lacks: only the members its callers use.
package com.kwad.sdk.core.webview.offline.model;

public class WebViewResponseDetail implements com.kwad.sdk.core.JsonModel {
    public java.lang.String primaryValue;
    public java.lang.String quaternaryValue;
    public java.lang.String secondaryValue;
    public java.lang.String tertiaryValue;
    public WebViewResponseDetail() {
    }
    public void parseJson(org.json.JSONObject p0) { }
}
