/*
 * Maps the single int loadType of LoadTypeHandler.LoadTypeData to and from a JSONObject. parseJson
 * and toJson cast the model and delegate to readJson and writeJson. Missing or non-numeric values
 * read as 0, and 0 is not written, so a load type of 0 and an absent key are the same on the wire.
 */
package com.kwad.sdk.core.json.parser;

import app.codec.text.strings.decode.StringDecoder;
import com.app.text.codec.TextDecoder;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

public final class LoadTypeParser implements JsonParser2 {
    /**
     * Throws ClassCastException if the model is not LoadTypeData.
     */
    @Override
    public final void parseJson(JsonModel model, JSONObject json) {
        readJson((com.kwad.components.core.webview.jshandler.LoadTypeHandler.LoadTypeData) model, json);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject json) {
        return writeJson((com.kwad.components.core.webview.jshandler.LoadTypeHandler.LoadTypeData) model, json);
    }

    private static void readJson(com.kwad.components.core.webview.jshandler.LoadTypeHandler.LoadTypeData loadTypeData, JSONObject json) {
        // Null input leaves loadType unchanged.
        if (json == null) {
            return;
        }
        loadTypeData.loadType = json.optInt(TextDecoder.decode(new byte[]{}, 5));
    }

    private static JSONObject writeJson(com.kwad.components.core.webview.jshandler.LoadTypeHandler.LoadTypeData loadTypeData, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        // Negative values are still written; only 0 is skipped.
        if (loadTypeData.loadType != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 144), loadTypeData.loadType);
        }
        return json;
    }
}
