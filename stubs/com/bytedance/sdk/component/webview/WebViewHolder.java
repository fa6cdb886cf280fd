// Stand-in for the ad SDK class com.bytedance.sdk.component.webview.WebViewHolder, which this repository does not hold: only the members its callers use.
package com.bytedance.sdk.component.webview;

public class WebViewHolder {
    private android.webkit.WebView webView;
    public WebViewHolder() { }
    public WebViewHolder(android.webkit.WebView webView) { this.webView = webView; }
    public android.webkit.WebView getWebView() { return webView; }
    public void addJavascriptInterface(com.bytedance.sdk.component.bridge.WebViewBridge p0, java.lang.String p1) {  }
    public void evaluateJavascript(java.lang.String p0, Object p1) {  }
    public String getUrl() { return null; }
    public Object addJavascriptInterface(Object p0, java.lang.String p1) { return null; }
    public void removeJavascriptInterface(java.lang.String p0) {  }
}
