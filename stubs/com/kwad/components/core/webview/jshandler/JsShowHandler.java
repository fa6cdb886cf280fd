// Stand-in for the SDK class com.kwad.components.core.webview.jshandler.JsShowHandler, which the first commit lacks: only the members its callers use.
package com.kwad.components.core.webview.jshandler;

public class JsShowHandler extends com.kwad.components.core.webview.jshandler.WebCardLifecycle {
    public JsShowHandler() {
    }
    public JsShowHandler(com.kwad.sdk.core.webview.JsBridgeContext p0) {
    }
}
