/*
 * Parses the script's JSON payload into a TachikomaState and reports it to the ShowCallback set
 * through setCallback. Delivery depends on a successful parse: a JSONException skips the callback
 * and only prints the stack trace. onDestroy clears the callback field, after which calls are
 * ignored without parsing.
 */
package com.kwad.components.core.webview.tachikoma.handler;

import androidx.annotation.NonNull;

import com.strings.codec.core.StringDecoder;

import com.kwad.components.core.webview.tachikoma.model.TachikomaState;
import com.kwad.sdk.core.webview.bridge.BridgeHandler;
import com.kwad.sdk.core.webview.bridge.ResponseCallback;

import org.json.JSONException;
import org.json.JSONObject;

public final class ShowHandler implements BridgeHandler {

    @Override
    @NonNull
    public final String getKey() {
        return StringDecoder.decode(new byte[]{}, 146);
    }

    @Override
    public final void handleJsCall(String str, @NonNull ResponseCallback responseCallback) {
        if (callback != null) {
            TachikomaState tachikomaState = new TachikomaState();
            try {
                tachikomaState.parseJson(new JSONObject(str));
                // This line is reached only when parsing did not throw, so an invalid payload
                // produces no show-state notification.
                callback.onShowState(tachikomaState);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public final void onDestroy() {
        callback = null;
    }

    private ShowCallback callback;

    public final void setCallback(ShowCallback showCallback) {
        callback = showCallback;
    }

    public interface ShowCallback {
        void onShowState(TachikomaState tachikomaState);
    }
}
