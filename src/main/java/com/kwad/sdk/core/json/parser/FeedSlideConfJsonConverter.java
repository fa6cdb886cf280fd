/*
 * Reads and writes the two int bounds of a FeedSlideConf through the JsonParser2 interface,
 * leaving out either bound on write when it is 0.
 */
package com.kwad.sdk.core.json.parser;

import app.codec.StringDecoder;

import com.encoded.strings.codec.StringCipher;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.core.response.model.FeedSlideConf;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

public final class FeedSlideConfJsonConverter implements JsonParser2 {

    @Override
    public final void parseJson(JsonModel object, JSONObject jSONObject) {
        fillFromJson((FeedSlideConf)object, jSONObject);
    }

    @Override
    public final JSONObject toJson(JsonModel object, JSONObject jSONObject) {
        return toJson((FeedSlideConf)object, jSONObject);
    }

    private static void fillFromJson(FeedSlideConf feedSlideConf, JSONObject jSONObject) {
        if (jSONObject == null) {
            return;
        }
        // optInt gives 0 for a missing or non-numeric key; nothing here checks that minRange is at
        // most maxRange.
        feedSlideConf.maxRange = jSONObject.optInt(StringDecoder.decode(new byte[]{}, 17));
        feedSlideConf.minRange = jSONObject.optInt(StringDecoder.decode(new byte[]{}, 217));
    }

    private static JSONObject toJson(FeedSlideConf feedSlideConf, JSONObject jSONObject) {
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        // With maxRange 5 and minRange 0 only the max value is written, since 0 is also what
        // fillFromJson assigns to a missing bound.
        if (feedSlideConf.maxRange != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 136), feedSlideConf.maxRange);
        }
        if (feedSlideConf.minRange != 0) {
            JsonUtils.putValue(jSONObject, StringCipher.decode(new byte[]{}, 237), feedSlideConf.minRange);
        }
        return jSONObject;
    }

}
