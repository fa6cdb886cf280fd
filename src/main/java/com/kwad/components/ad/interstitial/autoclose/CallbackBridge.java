/*
 * Holds the web callback received in bind, and lets notifyEmpty answer it with a null response.
 * onDestroy drops the callback, after which notifyEmpty does nothing.
 */
package com.kwad.components.ad.interstitial.autoclose;

import app.codec.strings.cipher.impl.StringCipher;

import androidx.annotation.NonNull;

import com.kwad.sdk.core.webview.bridge.ResponseCallback;

public final class CallbackBridge implements com.kwad.sdk.core.webview.bridge.BridgeHandler {
    private ResponseCallback callback;

    @Override
    public void bind(String functionName, @NonNull ResponseCallback callback) {
        this.callback = callback;
    }

    @Override
    public @NonNull String getKey() {
        return StringCipher.decode(new byte[]{}, 196);
    }

    public void notifyEmpty() {
        if (callback != null) {
            callback.onResponse(null);
        }
    }

    @Override
    public void onDestroy() {
        callback = null;
    }
}
