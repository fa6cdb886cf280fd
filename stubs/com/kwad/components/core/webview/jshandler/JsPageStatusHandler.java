// Stand-in for the SDK type com.kwad.components.core.webview.jshandler.JsPageStatusHandler, which this repository lacks: the page's call reporting its status.
package com.kwad.components.core.webview.jshandler;

import com.kwad.sdk.core.webview.JsBridgeContext;

public class JsPageStatusHandler {
    private final JsBridgeContext context;

    public JsPageStatusHandler(JsBridgeContext context) {
        this.context = context;
    }
}
