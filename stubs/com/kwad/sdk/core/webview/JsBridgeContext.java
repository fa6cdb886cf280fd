// Stand-in for the SDK class com.kwad.sdk.core.webview.JsBridgeContext, which this repository lacks: only the members its callers use.
package com.kwad.sdk.core.webview;

public class JsBridgeContext {
    public java.lang.Object containerView;
    public android.view.View host;
    public int mScreenOrientation;
    public com.kwad.sdk.core.webview.KsAdWebView mWebView;
    public java.lang.Object rootContainer;
    public com.kwad.sdk.core.webview.KsAdWebView webView;
    public JsBridgeContext() {
    }
    public void setAdTemplate(com.kwad.sdk.core.response.model.AdTemplate p0) { }
}
