/*
 * Turns each incoming JSON payload into a TachikomaState3 and hands it to the registered listener.
 * The listener is checked before anything is built, so with no listener, including after
 * onDestroy, the payload is not parsed at all.
 */
package com.kwad.components.ad.reward.jsbridge;

import app.codec.strings.runtime.text.StringDecoder;

import androidx.annotation.NonNull;

import com.kwad.components.core.webview.tachikoma.model.TachikomaState3;
import com.kwad.sdk.core.webview.bridge.BridgeHandler;
import com.kwad.sdk.core.webview.bridge.ResponseCallback;

import org.json.JSONException;
import org.json.JSONObject;

public final class EventJsHandler implements BridgeHandler {
    private EventListener2 listener;

    public interface EventListener2 {
        void onEvent(TachikomaState3 event);
    }

    public final void setListener(EventListener2 eventListener) {
        this.listener = eventListener;
    }

    @Override
    @NonNull
    public final String getKey() {
        return StringDecoder.decode(new byte[]{}, 82);
    }

    @Override
    public final void onDestroy() {
        this.listener = null;
    }

    @Override
    public final void handle(String str, @NonNull ResponseCallback responseCallback) {
        if (listener != null) {
            TachikomaState3 event = new TachikomaState3();
            try {
                // Invalid JSON only prints a stack trace: the listener is not called and no reply
                // goes back to the web side.
                event.parseJson(new JSONObject(str));
                listener.onEvent(event);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }
}
