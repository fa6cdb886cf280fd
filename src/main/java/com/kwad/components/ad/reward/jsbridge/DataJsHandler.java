/*
 * Parses each incoming JSON payload into a fresh TachikomaState2 and passes it to the listener set
 * through setListener. Parsing happens even when no listener is set, and once onDestroy has
 * cleared the listener, later messages are parsed and then dropped.
 */
package com.kwad.components.ad.reward.jsbridge;

import androidx.annotation.NonNull;

import com.kwad.components.core.webview.tachikoma.model.TachikomaState2;
import com.kwad.sdk.core.webview.bridge.BridgeHandler;
import com.kwad.sdk.core.webview.bridge.ResponseCallback;
import com.strings.codec.util.StringDecoder;

import org.json.JSONException;
import org.json.JSONObject;

public final class DataJsHandler implements BridgeHandler {
    private DataListener listener;

    public final void setListener(DataListener dataListener) {
        listener = dataListener;
    }

    @Override
    @NonNull
    public final String getKey() {
        return StringDecoder.decode(new byte[]{}, 31);
    }

    @Override
    public final void onDestroy() {
        this.listener = null;
    }

    @Override
    public final void handle(final String str, @NonNull ResponseCallback responseCallback) {
        TachikomaState2 h5DataModel = new TachikomaState2();
        // A payload that is not valid JSON only prints a stack trace, and no listener call is
        // made; the response callback is never used.
        try {
            h5DataModel.parseJson(new JSONObject(str));
            if (listener != null) {
                listener.onData(h5DataModel);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public interface DataListener {
        void onData(TachikomaState2 h5DataModel);
    }
}
