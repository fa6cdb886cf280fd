// Stand-in for the SDK class com.kwad.components.core.webview.jshandler.JsAdInfoHandler, which the first commit lacks: only the members its callers use.
package com.kwad.components.core.webview.jshandler;

public class JsAdInfoHandler {
    public JsAdInfoHandler() {
    }
    public JsAdInfoHandler(com.kwad.sdk.core.webview.JsBridgeContext p0) {
    }
}
