// Stand-in for the SDK type com.kwad.components.core.webview.jshandler.JsAdInfoHandler, which this repository lacks: the page's call for the ad's data.
package com.kwad.components.core.webview.jshandler;

import com.kwad.sdk.core.webview.JsBridgeContext;

public class JsAdInfoHandler {
    private final JsBridgeContext context;

    public JsAdInfoHandler(JsBridgeContext context) {
        this.context = context;
    }
}
