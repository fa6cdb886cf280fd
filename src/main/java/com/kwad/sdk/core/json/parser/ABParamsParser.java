/*
 * Converts ABParams to and from a JSONObject for the JsonParser2 interface. Reading uses opt
 * getters, so a missing key yields 0 or an empty string. Writing omits any field equal to 0 or
 * empty. As a result, a default field is not written, and the read then restores the same default.
 * The public overrides only cast the JsonModel and delegate to the private static pair.
 */
package com.kwad.sdk.core.json.parser;

import app.codec.strings.internal.decoder.StringDecoder;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.core.response.model.ABParams;
import com.kwad.sdk.utils.JsonUtils;
import com.runtime.strings.codec.TextDecoder;

import org.json.JSONObject;

public final class ABParamsParser implements JsonParser2 {

    /**
     * A null json leaves params untouched rather than resetting fields to defaults.
     */
    private static void readFields(ABParams params, JSONObject json) {
        if (json == null) {
            return;
        }

        params.videoBlackAreaClick = json.optInt(TextDecoder.decode(new byte[]{}, 66));
        params.videoBlackAreaNewStyle = json.optInt(TextDecoder.decode(new byte[]{}, 221));
        params.drawActionBarTimes = json.optString(TextDecoder.decode(new byte[]{}, 51));
        // optString turns a JSON null into the text "null", which is mapped back to empty here. A
        // genuine string "null" is emptied too.
        if (JSONObject.NULL.toString().equals(params.drawActionBarTimes)) {
            params.drawActionBarTimes = "";
        }
        params.showVideoAtH5 = json.optInt(TextDecoder.decode(new byte[]{}, 2));
        params.playableStyle = json.optInt(StringDecoder.decode(new byte[]{}, 85));
    }

    /**
     * With a null json a new object is created; otherwise keys are added to the caller's object,
     * which is returned.
     */
    private static JSONObject writeFields(ABParams params, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }

        // Zero counts as unset and is omitted, so a real value of 0 cannot be told apart from an
        // absent one.
        if (params.videoBlackAreaClick != 0) {
            JsonUtils.putValue(json, TextDecoder.decode(new byte[]{}, 142), params.videoBlackAreaClick);
        }
        if (params.videoBlackAreaNewStyle != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 160), params.videoBlackAreaNewStyle);
        }
        // Both null and empty strings are skipped.
        if (params.drawActionBarTimes != null && !params.drawActionBarTimes.equals("")) {
            JsonUtils.putValue(json, TextDecoder.decode(new byte[]{}, 177), params.drawActionBarTimes);
        }
        if (params.showVideoAtH5 != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 63), params.showVideoAtH5);
        }
        if (params.playableStyle != 0) {
            JsonUtils.putValue(json, TextDecoder.decode(new byte[]{}, 149), params.playableStyle);
        }

        return json;
    }

    /**
     * A JsonModel that is not an ABParams throws ClassCastException here.
     */
    @Override
    public final void readFields(JsonModel jsonModel, JSONObject jsonObject) {
        readFields((ABParams) jsonModel, jsonObject);
    }

    @Override
    public final JSONObject writeFields(JsonModel jsonModel, JSONObject jsonObject) {
        return writeFields((ABParams) jsonModel, jsonObject);
    }
}
