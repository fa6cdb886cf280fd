/*
 * Copies the showTime long and the showCount int of a FullscreenInfo from a JSONObject and back.
 * The JsonParser2 methods only cast the model and delegate to the helpers. A missing or
 * non-numeric value reads as 0, and a 0 is never written, so zero and absence look the same in
 * both directions.
 */
package com.kwad.sdk.core.json.parser;

import app.codec.strings.runtime.decoder.StringDecoder;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.components.ad.fullscreen.model.FullscreenInfo;
import com.kwad.sdk.utils.JsonUtils;
import com.strings.codec.text.TextDecoder;

import org.json.JSONObject;

public final class FullscreenInfoParser implements JsonParser2 {

    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jsonObject) {
        parseFullscreenInfo((FullscreenInfo) jsonModel, jsonObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject ret) {
        return toFullscreenJson((FullscreenInfo) jsonModel, ret);
    }

    private static void parseFullscreenInfo(FullscreenInfo info, JSONObject jsonObject) {
        // Returning early keeps the earlier values of showTime and showCount when there is no
        // source object.
        if (jsonObject == null) {
            return;
        }
        info.showTime = jsonObject.optLong(StringDecoder.decode( new byte[]{}, 207));
        info.showCount = jsonObject.optInt(TextDecoder.decode( new byte[]{}, 111));
    }

    private static JSONObject toFullscreenJson(FullscreenInfo info, JSONObject jsonObject) {
        // With null, a new JSONObject is built and returned. Otherwise the given object is filled
        // in place.
        if (jsonObject == null) {
            jsonObject = new JSONObject();
        }
        if (info.showTime != 0) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode( new byte[]{}, 172), info.showTime);
        }
        if (info.showCount != 0) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode( new byte[]{}, 176), info.showCount);
        }
        return jsonObject;
    }
}
