// Stand-in for the SDK class com.kwad.components.core.webview.jshandler.JsRegisterHandler, which this repository lacks: a card's
// script registration for a key; what is sent goes to the card's callback once it registered (no card runs here).
package com.kwad.components.core.webview.jshandler;

import com.kwad.sdk.core.webview.bridge.BridgeHandler;
import com.kwad.sdk.core.webview.bridge.ResponseCallback;

public class JsRegisterHandler implements BridgeHandler {
    private final JsRegisterListener listener;
    private ResponseCallback callback;

    public JsRegisterHandler() {
        this(null);
    }

    public JsRegisterHandler(JsRegisterListener listener) {
        this.listener = listener;
    }

    @Override
    public void handleJsCall(String key, ResponseCallback callback) {
        this.callback = callback;
        if (listener != null) {
            listener.onRegister(this, key);
        }
    }

    public void send(Object data) {
        if (callback != null) {
            callback.onSuccess(data);
        }
    }
}
