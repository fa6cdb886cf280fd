/*
 * Discards the payload and response callback and calls onReceive, which is empty here, so a
 * subclass overrides it to react to the message. onDestroy only clears the listener field.
 */
package com.kwad.components.ad.reward.jsbridge;

import app.codec.strings.runtime.text.StringDecoder;

import androidx.annotation.NonNull;

import com.kwad.sdk.core.webview.bridge.BridgeHandler;
import com.kwad.sdk.core.webview.bridge.ResponseCallback;

public class NoopJsHandler implements BridgeHandler {
    private Callback2 listener;

    @Override
    public final void handle(final String str, @NonNull ResponseCallback responseCallback) {
        // No reply is sent through the response callback.
        onReceive();
    }

    @Override
    @NonNull
    public final String getKey() {
        return StringDecoder.decode(new byte[]{}, 167);
    }

    @Override
    public final void onDestroy() {
        this.listener = null;
    }

    public void onReceive() {

    }

    public interface Callback2 {

    }
}
