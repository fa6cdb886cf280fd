// Stand-in for the SDK class com.kwad.sdk.core.webview.client.WebViewClientBase, which the first commit lacks: only the members its callers use.
package com.kwad.sdk.core.webview.client;

public class WebViewClientBase {
    public java.lang.String mUniqueId;
    public WebViewClientBase() {
    }
    public void onPageFinished(android.webkit.WebView p0, java.lang.String p1) { }
    public void onPageStarted(android.webkit.WebView p0, java.lang.String p1, android.graphics.Bitmap p2) { }
    public void onReceivedError(android.webkit.WebView p0, int p1, java.lang.String p2, java.lang.String p3) { }
    public boolean onRenderProcessGone(android.webkit.WebView p0, android.webkit.RenderProcessGoneDetail p1) { return false; }
    public void setNeedHybridLoad(boolean p0) { }
    public boolean shouldOverrideUrlLoading(android.webkit.WebView p0, java.lang.String p1) { return false; }
}
