// Stand-in for the bundled ad SDK class com.bytedance.sdk.component.web.WebViewHolder, which this repository lacks: the other version's web view holder, joined to com.bytedance.sdk.component.webview.WebViewHolder.
package com.bytedance.sdk.component.web;

public class WebViewHolder extends com.bytedance.sdk.component.webview.WebViewHolder {
    public WebViewHolder() { }
    public WebViewHolder(android.webkit.WebView webView) { super(webView); }
    public Object addJavascriptInterface(Object p0, String p1) { return null; }
    public android.view.View getView() { return null; }
}
