// Stand-in for the SDK class com.kwad.components.core.webview.model.WebViewInfo, which this repository lacks: only the members its callers use.
package com.kwad.components.core.webview.model;

public class WebViewInfo {
    public int loadType;
    public java.lang.String source;
    public java.lang.String title;
    public java.lang.String url;
    public WebViewInfo() {
    }
}
