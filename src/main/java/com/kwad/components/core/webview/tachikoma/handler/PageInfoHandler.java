/*
 * Turns each script call's JSON payload into a TachikomaMessage for the PageInfoCallback
 * registered with setCallback. The callback runs only after parsing succeeds. On a JSONException
 * the message is dropped and only the stack trace is printed. onDestroy clears the callback, after
 * which calls are ignored without parsing.
 */
package com.kwad.components.core.webview.tachikoma.handler;

import androidx.annotation.NonNull;

import com.strings.codec.core.StringDecoder;

import com.kwad.components.core.webview.tachikoma.model.TachikomaMessage;
import com.kwad.sdk.core.webview.bridge.BridgeHandler;
import com.kwad.sdk.core.webview.bridge.ResponseCallback;

import org.json.JSONException;
import org.json.JSONObject;

public final class PageInfoHandler implements BridgeHandler {

    @Override
    @NonNull
    public final String getKey() {
        return StringDecoder.decode(new byte[]{}, 128);
    }

    @Override
    public final void handleJsCall(String str, @NonNull ResponseCallback responseCallback) {
        if (callback != null) {
            TachikomaMessage tachikomaMessage = new TachikomaMessage();
            try {
                tachikomaMessage.parseJson(new JSONObject(str));
                // This call sits inside the try, so a payload that is not valid JSON never reaches
                // the callback.
                callback.onMessage(tachikomaMessage);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public final void onDestroy() {
        callback = null;
    }

    private PageInfoCallback callback;

    public final void setCallback(PageInfoCallback pageInfoCallback) {
        callback = pageInfoCallback;
    }

    public interface PageInfoCallback {
        void onMessage(TachikomaMessage tachikomaMessage);
    }
}
