/*
 * Reads one integer field from each JSON payload and passes it to the listener given at
 * construction.
 */
package com.kwad.components.ad.reward.jsbridge;

import androidx.annotation.NonNull;

import com.kwad.sdk.core.webview.bridge.BridgeHandler;
import com.kwad.sdk.core.webview.bridge.ResponseCallback;
import com.strings.codec.util.StringDecoder;

import org.json.JSONException;
import org.json.JSONObject;

public final class IntJsHandler implements BridgeHandler {
    private IntListener listener;

    public IntJsHandler(IntListener intListener) {
        this.listener = intListener;
    }

    @Override
    public final void handle(String str, @NonNull ResponseCallback responseCallback) {
        if (listener != null) {
            // Starts at 0, so invalid JSON still delivers 0 to the listener; the call is not
            // skipped.
            int i = 0;
            try {
                i = new JSONObject(str).optInt(StringDecoder.decode(new byte[]{}, 45));
            } catch (JSONException e) {
                e.printStackTrace();
            }
            listener.onValue(i);
        }
    }

    @Override
    @NonNull
    public final String getKey() {
        return StringDecoder.decode(new byte[]{}, 232);
    }

    @Override
    public final void onDestroy() {
        // After this, handle returns without parsing, because the listener check fails.
        this.listener = null;
    }

    public interface IntListener {
        void onValue(int i);
    }
}
