// Stand-in for the SDK class com.kwad.components.core.webview.model.WebViewInfo, which the first commit lacks: only the members its callers use.
package com.kwad.components.core.webview.model;

public class WebViewInfo {
    public int loadType;
    public java.lang.String source;
    public java.lang.String title;
    public java.lang.StringBuilder url;
    public WebViewInfo() {
    }
}
