// Stand-in for the SDK class com.kwad.components.core.webview.jshandler.JsRegisterHandler, which the first commit lacks: only the members its callers use.
package com.kwad.components.core.webview.jshandler;

public class JsRegisterHandler {
    public JsRegisterHandler() {
    }
    public JsRegisterHandler(com.kwad.components.core.webview.jshandler.JsRegisterListener p0) {
    }
}
