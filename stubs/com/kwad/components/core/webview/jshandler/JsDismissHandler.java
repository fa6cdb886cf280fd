// Stand-in for the SDK class com.kwad.components.core.webview.jshandler.JsDismissHandler, which this repository lacks: only the members its callers use.
package com.kwad.components.core.webview.jshandler;

public class JsDismissHandler {
    public JsDismissHandler() {
    }
    public JsDismissHandler(com.kwad.sdk.core.webview.JsBridgeContext p0) {
    }
}
