// Stand-in for the SDK class com.kwad.components.core.webview.jshandler.JsPageStateHandler, which the first commit lacks: only the members its callers use.
package com.kwad.components.core.webview.jshandler;

public class JsPageStateHandler extends com.kwad.components.core.webview.jshandler.WebCardLifecycle {
    public JsPageStateHandler() {
    }
    public JsPageStateHandler(com.kwad.sdk.core.webview.JsBridgeContext p0) {
    }
}
