/*
 * Handles the two string fields of AdStyleInfo.PlayEndInfo.EndTopToolBarInfo,
 * callButtonDescription and rewardIconUrl. parseFromJson fills both from optString and normalises
 * a JSON null to the empty string. toJson writes each field only when it is non-null and
 * non-empty. A model with both fields empty therefore serialises to the untouched input object, or
 * to a new empty one.
 */
package com.kwad.sdk.core.json.parser;

import app.codec.StringDecoder;

import com.alvotec.text.util.TextDecoder;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.core.response.model.AdStyleInfo;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

public final class EndTopToolBarInfoJsonParser implements JsonParser2 {
    @Override
    public final void parseFromJson(JsonModel jsonModel, JSONObject jSONObject) {
        parseFromJson((AdStyleInfo.PlayEndInfo.EndTopToolBarInfo) jsonModel, jSONObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jSONObject) {
        return toJson((AdStyleInfo.PlayEndInfo.EndTopToolBarInfo) jsonModel, jSONObject);
    }

    /**
     * Both fields are overwritten whenever the object is non-null, so a missing key turns a
     * previously set text into the empty string.
     */
    private static void parseFromJson(AdStyleInfo.PlayEndInfo.EndTopToolBarInfo endTopToolBarInfo, JSONObject jSONObject) {
        if (jSONObject != null) {
            endTopToolBarInfo.callButtonDescription = jSONObject.optString(TextDecoder.decode(new byte[]{}, 85));
            // JSONObject.NULL prints as "null", which is what optString hands back for a JSON
            // null. Without this check that literal text would reach the model.
            if (JSONObject.NULL.toString().equals(endTopToolBarInfo.callButtonDescription)) {
                endTopToolBarInfo.callButtonDescription = "";
            }
            endTopToolBarInfo.rewardIconUrl = jSONObject.optString(TextDecoder.decode(new byte[]{}, 178));
            if (JSONObject.NULL.toString().equals(endTopToolBarInfo.rewardIconUrl)) {
                endTopToolBarInfo.rewardIconUrl = "";
            }
        }
    }

    private static JSONObject toJson(AdStyleInfo.PlayEndInfo.EndTopToolBarInfo endTopToolBarInfo, JSONObject jSONObject) {
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        // Empty and null are both treated as absent, so no key with an empty string value is ever
        // added.
        String str = endTopToolBarInfo.callButtonDescription;
        if (str != null && !str.equals("")) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 245), endTopToolBarInfo.callButtonDescription);
        }
        String str2 = endTopToolBarInfo.rewardIconUrl;
        if (str2 != null && !str2.equals("")) {
            JsonUtils.putValue(jSONObject, TextDecoder.decode(new byte[]{}, 110), endTopToolBarInfo.rewardIconUrl);
        }
        return jSONObject;
    }
}
