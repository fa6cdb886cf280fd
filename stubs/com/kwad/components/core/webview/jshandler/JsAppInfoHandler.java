// Stand-in for the SDK type com.kwad.components.core.webview.jshandler.JsAppInfoHandler, which this repository lacks: the page's call for the app's data.
package com.kwad.components.core.webview.jshandler;

import com.kwad.sdk.core.webview.JsBridgeContext;

public class JsAppInfoHandler {
    private final JsBridgeContext context;

    public JsAppInfoHandler(JsBridgeContext context) {
        this.context = context;
    }
}
