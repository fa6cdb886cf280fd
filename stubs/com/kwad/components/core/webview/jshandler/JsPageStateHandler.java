// Stand-in for the SDK type com.kwad.components.core.webview.jshandler.JsPageStateHandler, which this repository lacks: a web card's call reporting its page state.
package com.kwad.components.core.webview.jshandler;

import com.kwad.sdk.core.webview.JsBridgeContext;

public class JsPageStateHandler {
    public JsPageStateHandler(JsBridgeContext context) {
    }
}
