// Stand-in for the SDK type com.kwad.components.core.webview.jshandler.JsShowHandler, which this repository lacks: a web card's call to show itself.
package com.kwad.components.core.webview.jshandler;

import com.kwad.sdk.core.webview.JsBridgeContext;

public class JsShowHandler {
    public JsShowHandler(JsBridgeContext context) {
    }
}
