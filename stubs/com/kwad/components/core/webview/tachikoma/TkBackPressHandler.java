// Stand-in for the SDK type com.kwad.components.core.webview.tachikoma.TkBackPressHandler, which this repository lacks: a Tachikoma card's back-press call, handed to its callback.
package com.kwad.components.core.webview.tachikoma;

import com.kwad.sdk.core.webview.bridge.BridgeHandler;
import com.kwad.sdk.core.webview.bridge.ResponseCallback;

public class TkBackPressHandler implements BridgeHandler {
    private final BackPressCallback callback;

    public TkBackPressHandler(BackPressCallback callback) {
        this.callback = callback;
    }

    @Override
    public void handleJsCall(String data, ResponseCallback responseCallback) {
        if (callback != null) {
            callback.onBackPressed();
        }
    }

    public interface BackPressCallback {
        void onBackPressed();
    }
}
