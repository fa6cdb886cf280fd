// Stand-in for the SDK class com.kwad.components.core.webview.jshandler.JsDeviceInfoHandler, which the first commit lacks: only the members its callers use.
package com.kwad.components.core.webview.jshandler;

public class JsDeviceInfoHandler {
    public JsDeviceInfoHandler() {
    }
    public JsDeviceInfoHandler(com.kwad.sdk.core.webview.JsBridgeContext p0) {
    }
}
