// Stand-in for the SDK class com.kwad.components.core.webview.model.WebViewParams, which the first commit lacks: only the members its callers use.
package com.kwad.components.core.webview.model;

public class WebViewParams {
    public java.lang.StringBuilder params;
    public java.lang.String title;
    public java.lang.String url;
    public WebViewParams() {
    }
}
