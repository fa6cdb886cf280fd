/*
 * Reads and writes the nested interactionInfo object of an AdMatrixInfo.FullScreenInfo. Unlike the
 * flat parsers, reading replaces interactionInfo with a new AdMatrixInfo.AdInteractionInfo and
 * lets that model parse its own sub-object. Writing hands the model to JsonUtils.putJsonModel
 * under a key.
 */
package com.kwad.sdk.core.json.parser;

import app.codec.text.strings.decode.StringDecoder;
import com.app.text.codec.TextDecoder;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.core.response.model.AdMatrixInfo;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

public final class FullScreenInfoParser implements JsonParser2 {
    @Override
    public final void parseJson(JsonModel model, JSONObject json) {
        readJson((AdMatrixInfo.FullScreenInfo) model, json);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject json) {
        return writeJson((AdMatrixInfo.FullScreenInfo) model, json);
    }

    private static void readJson(AdMatrixInfo.FullScreenInfo fullScreenInfo, JSONObject json) {
        if (json == null) {
            return;
        }
        // A fresh instance is made on every read, even when the sub-object is absent, so any
        // earlier interactionInfo is dropped.
        fullScreenInfo.interactionInfo = new AdMatrixInfo.AdInteractionInfo();
        // optJSONObject returns null when the key is missing or its value is not an object, and
        // that null is passed straight to parseJson.
        fullScreenInfo.interactionInfo.parseJson(json.optJSONObject(TextDecoder.decode(new byte[]{}, 10)));
    }

    private static JSONObject writeJson(AdMatrixInfo.FullScreenInfo fullScreenInfo, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        // Unlike the scalar fields in the other parsers, there is no null or default check here
        // before the put.
        JsonUtils.putJsonModel(json, StringDecoder.decode(new byte[]{}, 86), fullScreenInfo.interactionInfo);
        return json;
    }
}
