// Stand-in for the SDK class com.kwad.components.core.webview.jshandler.JsAppInfoHandler, which the first commit lacks: only the members its callers use.
package com.kwad.components.core.webview.jshandler;

public class JsAppInfoHandler {
    public JsAppInfoHandler() {
    }
    public JsAppInfoHandler(com.kwad.sdk.core.webview.JsBridgeContext p0) {
    }
}
