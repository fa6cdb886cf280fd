/*
 * Converts FeedPageInfo.MaterialInfo between the model and JSON, using an int type, a string URL
 * and a long creative id. parseJson and toJson cast the model and delegate to the helpers. Reading
 * overwrites all three fields, and writing drops any field that holds its default, so the output
 * contains only meaningful values.
 */
package com.kwad.sdk.core.json.parser;

import app.codec.StringDecoder;

import com.app.text.codec.TextDecoder;
import com.kwad.components.ad.feed.monitor.FeedPageInfo;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

public final class FeedMaterialInfoJson implements JsonParser2 {
    @Override
    public final void parseJson(JsonModel model, JSONObject json) {
        readFields((FeedPageInfo.MaterialInfo) model, json);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject json) {
        return writeFields((FeedPageInfo.MaterialInfo) model, json);
    }

    private static void readFields(FeedPageInfo.MaterialInfo materialInfo, JSONObject json) {
        if (json == null) {
            return;
        }
        // optInt and optLong give 0 for a missing key, which is the same value the writer treats
        // as not worth emitting.
        materialInfo.materialType = json.optInt(StringDecoder.decode(new byte[]{}, 206));
        materialInfo.materialUrl = json.optString(TextDecoder.decode(new byte[]{}, 178));
        // optString returns the text "null" for a JSON null, and this check maps it back to "".
        if (JSONObject.NULL.toString().equals(materialInfo.materialUrl)) {
            materialInfo.materialUrl = "";
        }
        materialInfo.creativeId = json.optLong(TextDecoder.decode(new byte[]{}, 107));
    }

    private static JSONObject writeFields(FeedPageInfo.MaterialInfo materialInfo, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        if (materialInfo.materialType != 0) {
            JsonUtils.putValue(json, TextDecoder.decode(new byte[]{}, 94), materialInfo.materialType);
        }
        if (materialInfo.materialUrl != null && !materialInfo.materialUrl.equals("")) {
            JsonUtils.putValue(json, TextDecoder.decode(new byte[]{}, 51), materialInfo.materialUrl);
        }
        // creativeId is a long, so only exactly 0 is omitted. Any non-zero id is written,
        // including a negative one.
        if (materialInfo.creativeId != 0) {
            JsonUtils.putValue(json, TextDecoder.decode(new byte[]{}, 135), materialInfo.creativeId);
        }
        return json;
    }
}
