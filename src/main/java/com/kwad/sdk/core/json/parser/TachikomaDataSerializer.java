/*
 * Serialises a TachikomaDataParams object that holds a single string, data. Reading takes the
 * value from one decoded key and turns an absent key or a JSON null into empty text. Writing puts
 * the key back only when data is non-empty. This follows the same cast-and-delegate pattern as the
 * other serializers.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.components.core.webview.tachikoma.model.TachikomaDataParams;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.utils.JsonUtils;
import com.text.codec.ByteStringDecoder;

import org.json.JSONObject;

public final class TachikomaDataSerializer implements JsonParser2 {
    @Override
    public final void parseFields(JsonModel model, JSONObject json) {
        // The cast fails with ClassCastException for any model other than TachikomaDataParams.
        parseFields((TachikomaDataParams) model, json);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject json) {
        return toJson((TachikomaDataParams) model, json);
    }

    private static void parseFields(TachikomaDataParams params, JSONObject json) {
        if (json != null) {
            params.data = json.optString(ByteStringDecoder.decode(new byte[]{}, 31));
            // optString turns a JSON null into the text "null"; keep an empty string instead
            if (JSONObject.NULL.toString().equals(params.data)) {
                params.data = "";
            }

        }
    }

    /**
     * Example: data "{}" writes one key, while data "" returns the target object with nothing
     * added.
     */
    private static JSONObject toJson(TachikomaDataParams params, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }

        if (params.data != null && !params.data.equals("")) {
            JsonUtils.putValue(json, ByteStringDecoder.decode(new byte[]{}, 24), params.data);
        }

        return json;
    }
}
