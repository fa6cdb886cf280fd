/*
 * Carries the single boolean fullScreenEndCardSwitch of an AdInfo.FullScreenVideoInfo between the
 * model and a JSONObject. parseJson and toJson cast the model and delegate to readJson and
 * writeJson. The flag is written only when true, and a missing key reads as false, so both states
 * round-trip.
 */
package com.kwad.sdk.core.json.parser;

import app.codec.text.strings.decode.StringDecoder;
import com.app.text.codec.TextDecoder;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

public final class FullScreenVideoInfoParser implements JsonParser2 {
    /**
     * Throws ClassCastException if model is not an AdInfo.FullScreenVideoInfo.
     */
    @Override
    public final void parseJson(JsonModel model, JSONObject json) {
        readJson((AdInfo.FullScreenVideoInfo) model, json);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject json) {
        return writeJson((AdInfo.FullScreenVideoInfo) model, json);
    }

    private static void readJson(AdInfo.FullScreenVideoInfo fullScreenVideoInfo, JSONObject json) {
        if (json == null) {
            return;
        }
        // Values that are neither booleans nor the strings "true" and "false" read as false.
        fullScreenVideoInfo.fullScreenEndCardSwitch = json.optBoolean(TextDecoder.decode(new byte[]{}, 189));
    }

    private static JSONObject writeJson(AdInfo.FullScreenVideoInfo fullScreenVideoInfo, JSONObject json) {
        // With null, a new object is built, filled and returned.
        if (json == null) {
            json = new JSONObject();
        }
        if (fullScreenVideoInfo.fullScreenEndCardSwitch) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 22), fullScreenVideoInfo.fullScreenEndCardSwitch);
        }
        return json;
    }
}
