// Stand-in for the SDK class com.kwad.components.core.webview.jshandler.JsWebViewHandler, which the first commit lacks: only the members its callers use.
package com.kwad.components.core.webview.jshandler;

public class JsWebViewHandler extends com.kwad.components.core.webview.jshandler.WebCardLifecycle {
    public JsWebViewHandler() {
    }
    public JsWebViewHandler(com.kwad.sdk.core.webview.JsBridgeContext p0) {
    }
}
