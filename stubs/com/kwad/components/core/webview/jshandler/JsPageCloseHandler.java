// Stand-in for the SDK class com.kwad.components.core.webview.jshandler.JsPageCloseHandler, which the first commit lacks: only the members its callers use.
package com.kwad.components.core.webview.jshandler;

public class JsPageCloseHandler {
    public JsPageCloseHandler() {
    }
    public JsPageCloseHandler(com.kwad.sdk.core.webview.JsBridgeContext p0) {
    }
}
