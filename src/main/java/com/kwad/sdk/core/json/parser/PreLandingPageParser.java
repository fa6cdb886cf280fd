/*
 * Serializes the one int preLandingPageShowType of AdMatrixInfo.PreLandingPageTKInfo to and from a
 * JSONObject. The interface methods cast the model and delegate to static helpers. A missing value
 * on read falls back to a non-zero default, so the writer always emits the field, unlike the
 * zero-skipping parsers.
 */
package com.kwad.sdk.core.json.parser;

import app.codec.StringDecoder;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.core.response.model.AdMatrixInfo;
import com.kwad.sdk.utils.JsonUtils;
import com.strings.codec.text.StringCodec;

import org.json.JSONObject;

public final class PreLandingPageParser implements JsonParser2 {
    @Override // com.kwad.sdk.core.JsonParser2
    public final void readJson(JsonModel jsonModel, JSONObject jSONObject) {
        parseFields((AdMatrixInfo.PreLandingPageTKInfo) jsonModel, jSONObject);
    }

    @Override // com.kwad.sdk.core.JsonParser2
    public final JSONObject writeJson(JsonModel jsonModel, JSONObject jSONObject) {
        return writeFields((AdMatrixInfo.PreLandingPageTKInfo) jsonModel, jSONObject);
    }

    private static void parseFields(AdMatrixInfo.PreLandingPageTKInfo preLandingPageTKInfo, JSONObject jSONObject) {
        if (jSONObject == null) {
            return;
        }
        // When the key is missing or not an int, the fallback comes from new Integer applied to a
        // decoded string. NumberFormatException would be thrown if that text were not numeric.
        preLandingPageTKInfo.preLandingPageShowType = jSONObject.optInt(StringCodec.decode(new byte[0], 191), new Integer(StringDecoder.decode(new byte[0], 107)).intValue());
    }

    private static JSONObject writeFields(AdMatrixInfo.PreLandingPageTKInfo preLandingPageTKInfo, JSONObject jSONObject) {
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        // Written even when 0, so whatever value was read or defaulted is kept in the output.
        JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[0], 23), preLandingPageTKInfo.preLandingPageShowType);
        return jSONObject;
    }
}
