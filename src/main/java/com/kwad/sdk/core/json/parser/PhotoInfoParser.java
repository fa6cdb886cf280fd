/*
 * Converts a PhotoInfo model to and from JSON: one string field plus two nested objects, each
 * delegated to the nested model's own parseJson or to JsonUtils.putModel. Parsing turns a missing
 * or "null" string into an empty one, and building omits an empty string.
 */
package com.kwad.sdk.core.json.parser;

import app.codec.text.decode.impl.StringDecoder;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.core.response.model.PhotoInfo;
import com.kwad.sdk.utils.JsonUtils;
import com.strings.codec.util.TextDecoder;

import org.json.JSONObject;

public final class PhotoInfoParser implements JsonParser2 {
    @Override // com.kwad.sdk.core.JsonParser2
    public final void parseJson(JsonModel jsonModel, JSONObject jSONObject) {
        parseJson((PhotoInfo) jsonModel, jSONObject);
    }

    @Override // com.kwad.sdk.core.JsonParser2
    public final JSONObject buildJson(JsonModel jsonModel, JSONObject jSONObject) {
        return buildJson((PhotoInfo) jsonModel, jSONObject);
    }

    private static void parseJson(PhotoInfo photoInfo, JSONObject jSONObject) {
        if (jSONObject == null) {
            return;
        }
        photoInfo.mOriginJString = jSONObject.optString(TextDecoder.decode(new byte[0], 57));
        if (JSONObject.NULL.toString().equals(photoInfo.mOriginJString)) {
            photoInfo.mOriginJString = "";
        }
        // New nested models are created on each parse even when their key is absent, so baseInfo
        // and videoInfo are non-null after parsing a non-null object; optJSONObject passes null to
        // the nested parser when the key is missing or is not an object.
        photoInfo.baseInfo = new PhotoInfo.BaseInfo();
        photoInfo.baseInfo.parseJson(jSONObject.optJSONObject(TextDecoder.decode(new byte[0], 130)));
        photoInfo.videoInfo = new PhotoInfo.VideoInfo();
        photoInfo.videoInfo.parseJson(jSONObject.optJSONObject(TextDecoder.decode(new byte[0], 230)));
    }

    private static JSONObject buildJson(PhotoInfo photoInfo, JSONObject jSONObject) {
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        String str = photoInfo.mOriginJString;
        if (str != null && !str.equals("")) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[0], 45), photoInfo.mOriginJString);
        }
        // Each nested model is serialised under its own key through putModel, in the same order as
        // it is parsed.
        JsonUtils.putModel(jSONObject, StringDecoder.decode(new byte[0], 14), photoInfo.baseInfo);
        JsonUtils.putModel(jSONObject, StringDecoder.decode(new byte[0], 168), photoInfo.videoInfo);
        return jSONObject;
    }
}
