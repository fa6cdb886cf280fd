/*
 * Stores and restores a ShowFrequency, which holds a show count and a last show time, as JSON
 * through JsonParser2. The interface methods cast the model and delegate to private static
 * helpers.
 */
package com.kwad.sdk.core.json.parser;

import app.codec.strings.encoded.decoder.StringDecoder;

import com.alvotec.text.decode.TextDecoder;
import com.kwad.components.core.frequency.ShowFrequency;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

public final class ParamsJsonParser
        implements JsonParser2 {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jSONObject) {
        parseJson((ShowFrequency) jsonModel, jSONObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jSONObject) {
        return toJson((ShowFrequency) jsonModel, jSONObject);
    }

    private static void parseJson(ShowFrequency showFrequency, JSONObject jSONObject) {
        if (jSONObject == null) {
            return;
        }
        // optInt and optLong fall back to 0, so absent keys clear both fields instead of keeping
        // their old values.
        showFrequency.showCount = jSONObject.optInt(StringDecoder.decode(new byte[]{}, 127));
        showFrequency.lastShowTime = jSONObject.optLong(StringDecoder.decode(new byte[]{}, 71));
    }

    /**
     * Given null, this builds and returns a new JSONObject; otherwise it fills and returns the
     * caller's object.
     */
    private static JSONObject toJson(ShowFrequency showFrequency, JSONObject jSONObject) {
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        // Zero values are left out. Because parsing treats a missing key as 0, a zero count or
        // time still survives a round trip.
        if (showFrequency.showCount != 0) {
            JsonUtils.putValue(jSONObject, TextDecoder.decode(new byte[]{}, 143), showFrequency.showCount);
        }
        if (showFrequency.lastShowTime != 0L) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 39), showFrequency.lastShowTime);
        }
        return jSONObject;
    }
}
