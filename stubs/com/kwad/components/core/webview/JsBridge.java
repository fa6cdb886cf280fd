// Stand-in for the SDK class com.kwad.components.core.webview.JsBridge, which the first commit lacks: only the members its callers use.
package com.kwad.components.core.webview;

public class JsBridge {
    public JsBridge() {
    }
    public JsBridge(com.kwad.sdk.core.webview.KsAdWebView p0) {
    }
    public void destroy() { }
    public void registerHandler(com.kwad.components.core.webview.jshandler.JsAdInfoHandler p0) { }
    public void registerHandler(com.kwad.components.core.webview.jshandler.JsDeviceInfoHandler p0) { }
    public void registerHandler(com.kwad.components.core.webview.jshandler.JsPageCloseHandler p0) { }
    public void registerSecondaryHandler(com.kwad.components.core.webview.jshandler.JsAppInfoHandler p0) { }
    public void registerSecondaryHandler(com.kwad.components.core.webview.jshandler.JsPageStatusHandler p0) { }
}
