/*
 * Converts the three icon URL strings of an AdMatrixInfo.CycleAggregateInfo to and from a
 * JSONObject. parseJson and toJson cast the model and delegate to readFields and writeFields.
 */
package com.kwad.sdk.core.json.parser;

import strings.runtime.cipher.table.lookup.StringCipher;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.core.response.model.AdMatrixInfo;
import com.kwad.sdk.utils.JsonUtils;
import com.strings.secure.codec.StringDecoder;

import org.json.JSONObject;

public final class MatrixCycleAggregateParser implements JsonParser2 {
    @Override
    public final void parseJson(JsonModel jsonInitiator, JSONObject json) {
        readFields((AdMatrixInfo.CycleAggregateInfo) jsonInitiator, json);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonInitiator, JSONObject json) {
        return writeFields((AdMatrixInfo.CycleAggregateInfo) jsonInitiator, json);
    }

    /**
     * Does nothing on a null json, so the fields keep their previous values, which may be null.
     */
    private static void readFields(AdMatrixInfo.CycleAggregateInfo instance, JSONObject json) {
        if (json == null) {
            return;
        }

        // optString returns an empty string for an absent key, and the text null, from a JSON null
        // or a literal string, is also mapped to empty, so each parsed URL is non-null.
        instance.cutIconUrl = json.optString(StringDecoder.decode(new byte[]{}, 38));
        if (JSONObject.NULL.toString().equals(instance.cutIconUrl)) {
            instance.cutIconUrl = "";
        }
        instance.refreshIconUrl = json.optString(StringDecoder.decode(new byte[]{}, 196));
        if (JSONObject.NULL.toString().equals(instance.refreshIconUrl)) {
            instance.refreshIconUrl = "";
        }
        instance.convertIconUrl = json.optString(StringDecoder.decode(new byte[]{}, 144));
        if (JSONObject.NULL.toString().equals(instance.convertIconUrl)) {
            instance.convertIconUrl = "";
        }
    }

    /**
     * A null json is replaced by a new object, while a non-null one is filled in place and
     * returned.
     */
    private static JSONObject writeFields(AdMatrixInfo.CycleAggregateInfo instance, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }

        // A URL is written only when it is non-null and non-empty, so an all-empty model adds no
        // keys to the object.
        if (instance.cutIconUrl != null && !instance.cutIconUrl.equals("")) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 56), instance.cutIconUrl);
        }
        if (instance.refreshIconUrl != null && !instance.refreshIconUrl.equals("")) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 66), instance.refreshIconUrl);
        }
        if (instance.convertIconUrl != null && !instance.convertIconUrl.equals("")) {
            JsonUtils.putValue(json, StringCipher.decode(new byte[]{}, 223), instance.convertIconUrl);
        }
        return json;
    }
}
