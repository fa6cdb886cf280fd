/*
 * Maps the single count field of a count-data model to and from a JSONObject. The public overrides
 * cast the model and delegate to a private static reader and writer.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.components.core.webview.tachikoma.model.CountData;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

public final class CountDataParser implements JsonParser2 {
    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject json) {
        return toJson((CountData) jsonModel, json);
    }

    @Override
    public final void fromJson(JsonModel jsonModel, JSONObject json) {
        fromJson((CountData) jsonModel, json);
    }

    /**
     * A null object leaves count unchanged, and a missing key sets it to 0.
     */
    private static void fromJson(CountData countData, JSONObject json) {
        if (json == null) {
            return;
        }
        countData.count = json.optInt(com.alvotec.text.util.StringDecoder.decode(new byte[]{},103));
    }

    private static JSONObject toJson(CountData countData, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        // A count of 0 is left out. It reads back as 0, so the object can be empty and still
        // round-trip.
        if (countData.count != 0) {
            JsonUtils.putValue(json, com.alvotec.text.util.StringDecoder.decode(new byte[]{},182), countData.count);
        }
        return json;
    }
}
