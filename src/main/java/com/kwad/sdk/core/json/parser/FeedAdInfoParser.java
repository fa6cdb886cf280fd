/*
 * Maps a FeedAdInfo's template config string and height ratio double to and from a JSONObject.
 * parseJson and toJson cast the model and delegate to readFields and writeFields. Each zero or
 * empty value is left out on write.
 */
package com.kwad.sdk.core.json.parser;

import app.codec.text.strings.runtime.StringDecoder;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.core.response.model.AdStyleInfo.FeedAdInfo;
import com.kwad.sdk.utils.JsonHelper;
import com.guard.text.codec.TextDecoder;

import org.json.JSONObject;

public final class FeedAdInfoParser implements JsonParser2 {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jSONObject) {
        readFields((FeedAdInfo) jsonModel, jSONObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jSONObject) {
        return writeFields((FeedAdInfo) jsonModel, jSONObject);
    }

    private static void readFields(FeedAdInfo feedAdInfo, JSONObject jSONObject) {
        if (jSONObject != null) {
            // A missing key gives an empty string, and a JSON null is turned into one as well.
            feedAdInfo.templateConfig = jSONObject.optString(StringDecoder.decode(new byte[0], 199));
            // a JSON null comes back as the text "null"; store it as empty
            if (JSONObject.NULL.toString().equals(feedAdInfo.templateConfig)) {
                feedAdInfo.templateConfig = "";
            }
            // optDouble returns NaN, not 0, when the key is missing or its value is not numeric.
            feedAdInfo.heightRatio = jSONObject.optDouble(TextDecoder.decode(new byte[0], 2));
        }
    }

    private static JSONObject writeFields(FeedAdInfo feedAdInfo, JSONObject jSONObject) {
        JSONObject jSONObject2;
        // A given object is filled and returned; otherwise a new one is made.
        if (jSONObject != null) {
            jSONObject2 = jSONObject;
        } else {
            jSONObject2 = new JSONObject();
        }
        String str = feedAdInfo.templateConfig;
        // Null or empty template config adds no key.
        if (!(str == null || str.equals(""))) {
            JsonHelper.putValue(jSONObject2, TextDecoder.decode(new byte[0], 63), feedAdInfo.templateConfig);
        }
        double d = feedAdInfo.heightRatio;
        // Only a ratio of exactly 0.0 is omitted; for example, 0.5 is written and 0.0 is not.
        if (d != 0.0d) {
            JsonHelper.putValue(jSONObject2, StringDecoder.decode(new byte[0], 233), d);
        }
        return jSONObject2;
    }
}
