package com.kwad.sdk.core.json.parser;

import com.kwad.components.core.webview.tachikoma.handler.ErrorResultHandler;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.utils.JsonUtils;
import com.shared.text.codec.TextDecoder;

import org.json.JSONObject;

/**
 * Converts an ErrorResultHandler.ErrorResult, made of a status, an error code and a message, to
 * and from JSON. Reading defaults missing ints to 0 and the message to "", and turns a JSON null
 * message into "". Writing omits zero ints and null or empty messages, so every omitted field
 * reads back as its default.
 */
public final class TachikomaResultParser implements JsonParser2 {
    @Override
    public final void read(JsonModel jsonModel, JSONObject json) {
        readTachikomaResult((ErrorResultHandler.ErrorResult) jsonModel, json);
    }

    @Override
    public final JSONObject write(JsonModel jsonModel, JSONObject json) {
        return writeTachikomaResult((ErrorResultHandler.ErrorResult) jsonModel, json);
    }

    /**
     * A null json leaves all three fields unchanged.
     */
    private static void readTachikomaResult(ErrorResultHandler.ErrorResult errorResult, JSONObject json) {
        if (json != null) {
            errorResult.status = json.optInt(TextDecoder.decode(new byte[]{}, 85));
            errorResult.errorCode = json.optInt(TextDecoder.decode(new byte[]{}, 209));
            errorResult.errorMsg = json.optString(TextDecoder.decode(new byte[]{}, 24));
            // optString yields the text "null" for a JSON null, so it is replaced by "" to keep
            // the message empty instead.
            if (JSONObject.NULL.toString().equals(errorResult.errorMsg)) {
                errorResult.errorMsg = "";
            }
        }
    }

    private static JSONObject writeTachikomaResult(ErrorResultHandler.ErrorResult errorResult, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        // A status or code of 0 is indistinguishable from absent, because readTachikomaResult
        // defaults both to 0.
        if (errorResult.status != 0) {
            JsonUtils.putValue(json, TextDecoder.decode(new byte[]{}, 45), errorResult.status);
        }
        if (errorResult.errorCode != 0) {
            JsonUtils.putValue(json, TextDecoder.decode(new byte[]{}, 130), errorResult.errorCode);
        }
        String errorMsg = errorResult.errorMsg;
        // Both null and "" are omitted, so a null message comes back as "" after a round trip.
        if (errorMsg != null && !errorMsg.equals("")) {
            JsonUtils.putValue(json, TextDecoder.decode(new byte[]{}, 62), errorResult.errorMsg);
        }
        return json;
    }
}
