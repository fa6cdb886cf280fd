// Stand-in for the SDK type com.kwad.components.core.webview.tachikoma.TkJsHandlerBase, which this repository lacks: a script call handler of a Tachikoma card.
package com.kwad.components.core.webview.tachikoma;

import com.kwad.sdk.core.webview.bridge.BridgeHandler;
import com.kwad.sdk.core.webview.bridge.ResponseCallback;

public class TkJsHandlerBase implements BridgeHandler {
    @Override
    public void handleJsCall(String method, ResponseCallback callback) {
        handleCall(method, callback);
    }

    public void handleCall(String method, ResponseCallback callback) {
    }
}
