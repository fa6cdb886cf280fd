/*
 * Answers a bridge value request by parsing the request string as JSON into JsonValueModel and
 * returning its value field.
 */
package com.kwad.components.core.webview.jshandler.handlers;

import app.codec.text.strings.internal.StringDecoder;

import androidx.annotation.NonNull;

import com.ksad.json.annotation.KsJson;
import com.kwad.components.core.webview.jshandler.ValueHandler;
import com.kwad.sdk.core.response.model.JsonModel;

import org.json.JSONObject;

public final class JsonValueHandler extends ValueHandler {
    @Override
    public final String handleRequest(String param) {
        // Any failure, such as malformed JSON, is swallowed, and the method returns null instead
        // of throwing to the bridge.
        try {
            final JsonValueModel model = new JsonValueModel();
            model.parseJson(new JSONObject(param));
            return model.value;
        } catch (Throwable ignore) {
        }
        return null;
    }

    @Override
    @NonNull
    public final String getKey() {
        return StringDecoder.decode(new byte[]{}, 55);
    }

    @KsJson
    public static class JsonValueModel extends JsonModel {
        public String value;
    }
}
