/*
 * Delivers each script call's JSON payload to the registered PageStatusCallback as a
 * TachikomaState4. The callback is supplied through setCallback and cleared by onDestroy. While it
 * is null, the payload is not even parsed. Nothing is sent back through the ResponseCallback.
 */
package com.kwad.components.core.webview.tachikoma.handler;

import strings.codec.alt.decoder.impl.AltStringDecoder;

import androidx.annotation.NonNull;

import com.kwad.components.core.webview.tachikoma.model.TachikomaState4;
import com.kwad.sdk.core.webview.bridge.BridgeHandler;
import com.kwad.sdk.core.webview.bridge.ResponseCallback;

import org.json.JSONException;
import org.json.JSONObject;

public final class PageStatusHandler implements BridgeHandler {

    @Override
    @NonNull
    public final String getKey() {
        return AltStringDecoder.decode(new byte[]{}, 83);
    }

    @Override
    public final void handleJsCall(String str, @NonNull ResponseCallback responseCallback) {
        if (callback != null) {
            // The state object is built outside the try so the finally block can still pass it on
            // when the string is not valid JSON. In that case parseJson never runs and the
            // callback gets an object that was never parsed.
            TachikomaState4 tachikomaState4 = new TachikomaState4();
            try {
                tachikomaState4.parseJson(new JSONObject(str));
            } catch (JSONException e) {
                e.printStackTrace();
            } finally {
                // The callback is notified even when parsing fails
                callback.onState(tachikomaState4);
            }
        }
    }

    @Override
    public final void onDestroy() {
        callback = null;
    }

    private PageStatusCallback callback;

    public final void setCallback(PageStatusCallback pageStatusCallback) {
        callback = pageStatusCallback;
    }

    public interface PageStatusCallback {
        void onState(TachikomaState4 tachikomaState4);
    }
}
