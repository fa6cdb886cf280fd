/*
 * Answers every request with the position fixed at construction and ignores the request payload.
 */
package com.kwad.components.ad.reward.jsbridge;

import app.codec.strings.runtime.text.StringDecoder;

import androidx.annotation.NonNull;

import com.kwad.components.core.webview.tachikoma.model.PositionResult;
import com.kwad.sdk.core.webview.bridge.BridgeHandler;
import com.kwad.sdk.core.webview.bridge.ResponseCallback;

public final class PositionJsHandler implements BridgeHandler {
    private int position;

    public PositionJsHandler(int i) {
        position = i;
    }

    @Override
    public final void handle(String str, @NonNull ResponseCallback responseCallback) {
        // The answer goes out through onSuccess, so the web side gets the same number each time; a
        // handler built with 2 always answers 2.
        PositionResult h5CloseResult = new PositionResult();
        h5CloseResult.position = position;
        responseCallback.onSuccess(h5CloseResult);
    }

    @Override
    @NonNull
    public final String getKey() {
        return StringDecoder.decode(new byte[]{}, 48);
    }

    /**
     * Nothing to release, because the only state is an int.
     */
    @Override
    public final void onDestroy() {
    }
}
