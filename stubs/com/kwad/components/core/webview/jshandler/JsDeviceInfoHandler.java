// Stand-in for the SDK type com.kwad.components.core.webview.jshandler.JsDeviceInfoHandler, which this repository lacks: the page's call for the device's data.
package com.kwad.components.core.webview.jshandler;

import com.kwad.sdk.core.webview.JsBridgeContext;

public class JsDeviceInfoHandler {
    private final JsBridgeContext context;

    public JsDeviceInfoHandler(JsBridgeContext context) {
        this.context = context;
    }
}
