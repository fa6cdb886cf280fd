// Stand-in for the SDK type com.kwad.components.core.webview.jshandler.JsPositionHandler, which this repository lacks: a web card's call giving where it sits, handed to its listener.
package com.kwad.components.core.webview.jshandler;

import com.kwad.sdk.core.webview.JsBridgeContext;

public class JsPositionHandler {
    private final PositionListener listener;

    public JsPositionHandler(JsBridgeContext context, PositionListener listener) {
        this.listener = listener;
    }

    public void onPosition(PositionInfo info) {
        if (listener != null) {
            listener.onPosition(info);
        }
    }

    public static class PositionInfo {
        public float height;
        public float bottomMargin;
    }

    public interface PositionListener {
        void onPosition(PositionInfo info);
    }
}
