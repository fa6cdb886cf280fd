/*
 * Reads and writes the single boolean flag of a TachikomaState, writing it only when true and
 * reading a missing key as false.
 */
package com.kwad.sdk.core.json.parser;

import app.codec.StringDecoder;

import com.kwad.components.core.webview.tachikoma.model.TachikomaState;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

public final class TachikomaStateJson implements JsonParser2 {
    @Override
    public final void parseJson(JsonModel model, JSONObject json) {
        readFields((TachikomaState) model, json);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject json) {
        return writeFields((TachikomaState) model, json);
    }

    /**
     * optBoolean gives false for an absent key or a value it cannot read as a boolean. A null json
     * leaves flag as it was.
     */
    private static void readFields(TachikomaState tachikomaState, JSONObject json) {
        if (json == null) {
            return;
        }
        tachikomaState.flag = json.optBoolean(StringDecoder.decode(new byte[]{}, 38));
    }

    private static JSONObject writeFields(TachikomaState tachikomaState, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        // Skipping false keeps the output empty for the default state, and reading that output
        // maps back to false.
        if (tachikomaState.flag) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 149), tachikomaState.flag);
        }
        return json;
    }
}
