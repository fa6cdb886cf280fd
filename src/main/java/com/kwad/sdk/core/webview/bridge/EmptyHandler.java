/*
 * Fallback bridge handler that answers every call with error code -1, registers under an empty key
 * and holds no state to release.
 */
package com.kwad.sdk.core.webview.bridge;

import androidx.annotation.NonNull;

import com.strings.codec.runtime.StringDecoder;

public final class EmptyHandler implements BridgeHandler {
    @Override
    public final void handle(String params, @NonNull ResponseCallback callback) {
        callback.onError(-1, StringDecoder.decode(new byte[]{}, 38));
    }

    @NonNull
    @Override
    public final String getKey() {
        return "";
    }

    @Override
    public final void onDestroy() {

    }
}
