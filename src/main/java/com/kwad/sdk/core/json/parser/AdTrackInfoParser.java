/*
 * Maps AdInfo.AdTrackInfo, an int type plus a list of URL strings, to and from a JSONObject, with
 * keys taken from StringDecoder.decode.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.utils.JsonUtils;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Reads and writes {@link AdInfo.AdTrackInfo} as JSON; the keys are decoded at runtime.
 */
public final class AdTrackInfoParser implements JsonParser2 {
    @Override
    public final void parseJson(JsonModel model, JSONObject json) {
        parseTrackInfo((AdInfo.AdTrackInfo) model, json);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject json) {
        return buildTrackInfoJson((AdInfo.AdTrackInfo) model, json);
    }

    private static void parseTrackInfo(AdInfo.AdTrackInfo info, JSONObject json) {
        if (json == null) {
            return;
        }
        info.type = json.optInt(app.codec.StringDecoder.decode(new byte[]{}, 148));
        // The list is always replaced, so a missing or non-array value leaves urls empty rather
        // than null.
        info.urls = new ArrayList<>();
        JSONArray array = json.optJSONArray(com.text.codec.util.StringDecoder.decode(new byte[]{}, 27));
        if (array != null) {
            for(int i = 0; i < array.length(); ++i) {
                // The cast throws ClassCastException for any element that is not a String, such as
                // a JSON number or JSONObject.NULL.
                String url = (String)array.opt(i);
                info.urls.add(url);
            }
        }

    }

    private static JSONObject buildTrackInfoJson(AdInfo.AdTrackInfo info, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }

        // type is omitted at 0, which is what optInt yields for a missing key.
        if (info.type != 0) {
            JsonUtils.putValue(json, com.text.codec.util.StringDecoder.decode(new byte[]{}, 195), info.type);
        }

        // urls is written even when empty; what JsonUtils.putValue does with a null list is not
        // decided here.
        JsonUtils.putValue(json, app.codec.StringDecoder.decode(new byte[]{}, 107), info.urls);
        return json;
    }
}
