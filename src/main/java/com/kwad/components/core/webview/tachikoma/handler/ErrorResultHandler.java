/*
 * Receives a script bridge call with a JSON string, parses it into an ErrorResult and passes that
 * to the callback registered through setCallback. Nothing is written back through the
 * ResponseCallback. onDestroy clears the callback, so any call that arrives before registration or
 * after destruction is dropped without being parsed.
 */
package com.kwad.components.core.webview.tachikoma.handler;

import androidx.annotation.NonNull;

import com.kwad.sdk.core.response.json.JsonModel;
import com.kwad.sdk.core.webview.bridge.BridgeHandler;
import com.kwad.sdk.core.webview.bridge.ResponseCallback;
import com.ksad.json.annotation.KsJson;
import com.strings.codec.core.StringDecoder;

import org.json.JSONException;
import org.json.JSONObject;

public final class ErrorResultHandler implements BridgeHandler {

    @Override
    @NonNull
    public final String getKey() {
        // The bridge key is produced by the string decoder each time it is asked for, not held in
        // a field.
        return StringDecoder.decode(new byte[]{}, 122);
    }

    @Override
    public final void handleJsCall(String str, @NonNull ResponseCallback responseCallback) {
        if (callback != null) {
            // The result is created before the try so that the finally block always has an object
            // to pass on. If str is not valid JSON, parseJson never runs and the callback receives
            // the defaults: status and errorCode 0, errorMsg null.
            ErrorResult errorResult = new ErrorResult();
            try {
                errorResult.parseJson(new JSONObject(str));
            } catch (JSONException e) {
                e.printStackTrace();
            } finally {
                // The callback is notified even when parsing fails
                callback.onErrorResult(errorResult);
            }
        }
    }

    @Override
    public final void onDestroy() {
        callback = null;
    }

    private ErrorResultCallback callback;

    public final void setCallback(ErrorResultCallback errorResultCallback) {
        callback = errorResultCallback;
    }

    public interface ErrorResultCallback {
        void onErrorResult(ErrorResult errorResult);
    }

    @KsJson
    public static class ErrorResult extends JsonModel {
        public int status;
        public int errorCode;
        public String errorMsg;
    }
}
