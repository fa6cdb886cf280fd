// Stand-in for the SDK type com.kwad.components.core.webview.jshandler.JsSizeHandler, which this repository lacks: answers a card's question of its size.
package com.kwad.components.core.webview.jshandler;

import com.kwad.sdk.core.webview.bridge.BridgeHandler;

public class JsSizeHandler implements BridgeHandler {
    public JsSizeHandler() {
    }

    public JsSizeHandler(com.kwad.sdk.core.webview.JsBridgeContext context) {
    }

    public static class SizeInfo {
        public int width;
        public int height;
    }
}
