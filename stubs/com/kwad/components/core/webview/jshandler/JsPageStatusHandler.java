// Stand-in for the SDK class com.kwad.components.core.webview.jshandler.JsPageStatusHandler, which the first commit lacks: only the members its callers use.
package com.kwad.components.core.webview.jshandler;

public class JsPageStatusHandler {
    public JsPageStatusHandler() {
    }
    public JsPageStatusHandler(com.kwad.sdk.core.webview.JsBridgeContext p0) {
    }
}
