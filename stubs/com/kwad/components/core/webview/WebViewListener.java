// Stand-in for the SDK class com.kwad.components.core.webview.WebViewListener, which the first commit lacks: only the members its callers use.
package com.kwad.components.core.webview;

public class WebViewListener {
    public WebViewListener() {
    }
    public void onPageFinished() { }
    public void onPageStatus(com.kwad.components.core.webview.jshandler.PageStatusHandler.JsResult2 p0) { }
    public void onReceivedError(int p0, java.lang.String p1) { }
    public void onRegisterJsHandlers(com.kwad.components.core.webview.JsHandlerRegistry p0, com.kwad.sdk.core.webview.JsBridgeContext p1) { }
    public void onRegistered() { }
    public void onVisibilityChange(com.kwad.components.core.webview.jshandler.VisibilityChangeHandler.ViewVisibilityParam p0) { }
    public void onVisibilityHandlerReady(com.kwad.components.core.webview.jshandler.VisibilityHandler p0) { }
    public void onWebClose(com.kwad.sdk.commercial.model.WebCloseStatus p0) { }
    public boolean shouldRegisterDefaultHandlers() { return false; }
    public boolean shouldRegisterExtraHandlers() { return false; }
}
