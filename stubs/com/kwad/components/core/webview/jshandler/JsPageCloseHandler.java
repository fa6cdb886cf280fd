// Stand-in for the SDK type com.kwad.components.core.webview.jshandler.JsPageCloseHandler, which this repository lacks: the page's call to close itself.
package com.kwad.components.core.webview.jshandler;

import com.kwad.sdk.core.webview.JsBridgeContext;

public class JsPageCloseHandler {
    private final JsBridgeContext context;

    public JsPageCloseHandler(JsBridgeContext context) {
        this.context = context;
    }
}
