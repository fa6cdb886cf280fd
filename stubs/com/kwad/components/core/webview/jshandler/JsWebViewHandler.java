// Stand-in for the SDK type com.kwad.components.core.webview.jshandler.JsWebViewHandler, which this repository lacks: a web card's call about its web view.
package com.kwad.components.core.webview.jshandler;

import com.kwad.sdk.core.webview.JsBridgeContext;

public class JsWebViewHandler {
    public JsWebViewHandler(JsBridgeContext context) {
    }
}
