// Stand-in for the SDK type com.kwad.components.core.webview.jshandler.JsHideHandler, which this repository lacks: a web card's call to hide itself, handed to its listener.
package com.kwad.components.core.webview.jshandler;

public class JsHideHandler {
    private final HideListener listener;

    public JsHideHandler(HideListener listener) {
        this.listener = listener;
    }

    public void onHide(Object value) {
        if (listener != null) {
            listener.onHide(value);
        }
    }

    public interface HideListener {
        void onHide(Object value);
    }
}
