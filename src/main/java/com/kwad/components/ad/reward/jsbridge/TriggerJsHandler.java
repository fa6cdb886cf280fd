/*
 * Turns any incoming message into a call to the listener's onTrigger and ignores both the payload
 * and the response callback.
 */
package com.kwad.components.ad.reward.jsbridge;

import androidx.annotation.NonNull;

import com.kwad.sdk.core.webview.bridge.BridgeHandler;
import com.kwad.sdk.core.webview.bridge.ResponseCallback;
import com.strings.codec.util.StringDecoder;

public final class TriggerJsHandler implements BridgeHandler {
    private TriggerListener listener;

    public final void setListener(TriggerListener triggerListener) {
        listener = triggerListener;
    }

    @Override
    @NonNull
    public final String getKey() {
        return StringDecoder.decode(new byte[]{}, 162);
    }

    @Override
    public final void onDestroy() {
        this.listener = null;
    }

    @Override
    public final void handle(final String str, @NonNull ResponseCallback responseCallback) {
        // With no listener, whether never set or cleared by onDestroy, the message is dropped
        // without a reply.
        if (listener != null) {
            listener.onTrigger();
        }
    }

    public interface TriggerListener {
        void onTrigger();
    }
}
