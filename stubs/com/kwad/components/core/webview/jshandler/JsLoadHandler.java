// Stand-in for the SDK class com.kwad.components.core.webview.jshandler.JsLoadHandler, which this repository lacks: only the members its callers use.
package com.kwad.components.core.webview.jshandler;

public class JsLoadHandler {
    public JsLoadHandler() {
    }
    public JsLoadHandler(com.kwad.sdk.core.webview.JsBridgeContext p0) {
    }
}
