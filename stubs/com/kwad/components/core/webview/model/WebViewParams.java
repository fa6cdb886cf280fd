// Stand-in for the SDK class com.kwad.components.core.webview.model.WebViewParams, which this repository lacks: only the members its callers use.
package com.kwad.components.core.webview.model;

public class WebViewParams {
    public java.lang.String params;
    public java.lang.String title;
    public java.lang.String url;
    public WebViewParams() {
    }
}
