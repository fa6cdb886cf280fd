/*
 * Reads and writes three integer layout values of an ad's cut rule: picture height, top margin and
 * safe-area height. The public methods cast the generic JsonModel to AdInfo.CutRuleInfo.
 */
package com.kwad.sdk.core.json.parser;

import app.codec.StringDecoder;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.utils.JsonUtils;
import com.support.strings.codec.TextDecoder;

import org.json.JSONObject;

public final class CutRuleInfoJsonParser implements JsonParser2 {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jSONObject) {
        parseCutRuleInfo((AdInfo.CutRuleInfo) jsonModel, jSONObject);
    }

    private static void parseCutRuleInfo(AdInfo.CutRuleInfo cutRuleInfo, JSONObject jSONObject) {
        // With a null JSON object the current values stay untouched.
        if (jSONObject == null) {
            return;
        }
        // optInt gives 0 for an absent or non-numeric key, so each missing measurement parses as
        // 0.
        cutRuleInfo.picHeight = jSONObject.optInt(TextDecoder.decode(new byte[]{}, 40));
        cutRuleInfo.viewTopMargin = jSONObject.optInt(StringDecoder.decode(new byte[]{}, 242));
        cutRuleInfo.safeAreaHeight = jSONObject.optInt(TextDecoder.decode(new byte[]{}, 199));
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jSONObject) {
        return toCutRuleInfoJson((AdInfo.CutRuleInfo) jsonModel, jSONObject);
    }

    private static JSONObject toCutRuleInfoJson(AdInfo.CutRuleInfo cutRuleInfo, JSONObject jSONObject) {
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        // Zero values are left out when writing. This matches the parse default, because a value
        // of 0 and a missing key both read back as 0.
        if (cutRuleInfo.picHeight != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 140), cutRuleInfo.picHeight);
        }
        if (cutRuleInfo.viewTopMargin != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 140), cutRuleInfo.viewTopMargin);
        }
        if (cutRuleInfo.safeAreaHeight != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 208), cutRuleInfo.safeAreaHeight);
        }
        return jSONObject;
    }
}
