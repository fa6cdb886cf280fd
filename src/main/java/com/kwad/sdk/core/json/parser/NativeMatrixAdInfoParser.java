/*
 * Handles the single nested interaction-info part of AdMatrixInfo.NativeMatrixAdInfo. Parsing
 * makes a new AdMatrixInfo.AdInteractionInfo and lets its parseJson read a sub-object.
 * Serialization stores that model under a key through JsonUtils.putJson, into the passed object or
 * a new one.
 */
package com.kwad.sdk.core.json.parser;

import app.codec.strings.text.decoder.StringDecoder;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.core.response.model.AdMatrixInfo;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

public final class NativeMatrixAdInfoParser implements JsonParser2 {
    private static void parseInteractionInfo(AdMatrixInfo.NativeMatrixAdInfo adInfo, JSONObject json) {
        if (json == null) {
            return;
        }
        // Any non-null object replaces the previous interactionInfo. When the sub-object is
        // absent, optJSONObject returns null and that null is what the nested parseJson receives.
        adInfo.interactionInfo = new AdMatrixInfo.AdInteractionInfo();
        adInfo.interactionInfo.parseJson(json.optJSONObject(StringDecoder.decode(new byte[]{}, 78)));
    }

    private static JSONObject toInteractionJson(AdMatrixInfo.NativeMatrixAdInfo adInfo, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        // interactionInfo may still be null if parseJson never ran with a non-null object, and it
        // is handed to putJson as it stands.
        JsonUtils.putJson(json, StringDecoder.decode(new byte[]{}, 31), adInfo.interactionInfo);
        return json;
    }

    @Override
    public final void parseJson(JsonModel obj, JSONObject json) {
        parseInteractionInfo((AdMatrixInfo.NativeMatrixAdInfo) obj, json);
    }

    @Override
    public final JSONObject toJson(JsonModel obj, JSONObject json) {
        return toInteractionJson((AdMatrixInfo.NativeMatrixAdInfo) obj, json);
    }
}
