// Stand-in for the SDK class com.kwad.components.core.webview.jshandler.JsPositionHandler, which the first commit lacks: only the members its callers use.
package com.kwad.components.core.webview.jshandler;

public class JsPositionHandler extends com.kwad.components.core.webview.jshandler.WebCardLifecycle {
    public JsPositionHandler() {
    }
    public JsPositionHandler(com.kwad.sdk.core.webview.JsBridgeContext p0, Object p1) {
    }
    public static class PositionListener {
        public PositionListener() {
        }
    }
}
