/*
 * Copies an AdPosInfo model to and from a JSONObject: readJson and writeJson cast the generic
 * model and pass it to a private static helper that does the field work. Reading sets posId,
 * posType, enabled, expireTime, adCount and pageSize, and each absent key falls back to a default.
 * Writing leaves out posId, posType, enabled and adCount while they hold zero or false, but always
 * writes expireTime and pageSize. That way those two survive a round trip even at their fallback
 * values.
 */
package com.kwad.sdk.core.json.parser;

import app.codec.StringDecoder;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.core.response.model.AdPosInfo;
import com.kwad.sdk.utils.JsonUtils;
import com.strings.codec.text.StringCodec;

import org.json.JSONObject;

public final class AdPosInfoParser implements JsonParser2 {
    @Override // com.kwad.sdk.core.JsonParser2
    public final void readJson(JsonModel jsonModel, JSONObject jSONObject) {
        // The cast throws ClassCastException if any other model type is passed, so this parser
        // must only be registered for AdPosInfo.
        parseFields((AdPosInfo) jsonModel, jSONObject);
    }

    @Override // com.kwad.sdk.core.JsonParser2
    public final JSONObject writeJson(JsonModel jsonModel, JSONObject jSONObject) {
        return writeFields((AdPosInfo) jsonModel, jSONObject);
    }

    private static void parseFields(AdPosInfo adPosInfo, JSONObject jSONObject) {
        // A null source returns early, so every field keeps its current value rather than being
        // reset to a default.
        if (jSONObject == null) {
            return;
        }
        adPosInfo.posId = jSONObject.optLong(StringDecoder.decode(new byte[0], 212));
        adPosInfo.posType = jSONObject.optInt(StringCodec.decode(new byte[0], 202));
        adPosInfo.enabled = jSONObject.optBoolean(StringCodec.decode(new byte[0], 217));
        // A missing or non-numeric value takes the fallback parsed from a decoded string. new
        // Long(String) throws NumberFormatException if that text is not numeric, which would end
        // the whole read before adCount and pageSize are set.
        adPosInfo.expireTime = jSONObject.optLong(StringDecoder.decode(new byte[0], 177), new Long(StringDecoder.decode(new byte[0], 159)).longValue());
        adPosInfo.adCount = jSONObject.optInt(StringDecoder.decode(new byte[0], 93));
        // pageSize uses the same pattern as expireTime, with an int fallback parsed through new
        // Integer(String).
        adPosInfo.pageSize = jSONObject.optInt(StringCodec.decode(new byte[0], 223), new Integer(StringCodec.decode(new byte[0], 226)).intValue());
    }

    private static JSONObject writeFields(AdPosInfo adPosInfo, JSONObject jSONObject) {
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        long j = adPosInfo.posId;
        // Zero is treated as unset and omitted. A position id read back from a missing key
        // (optLong gives 0) therefore stays absent after writing.
        if (j != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[0], 184), j);
        }
        int i = adPosInfo.posType;
        if (i != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[0], 116), i);
        }
        boolean z = adPosInfo.enabled;
        if (z) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[0], 190), z);
        }
        // Written with no default check, unlike the fields above, so a zero expireTime still
        // appears in the output.
        JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[0], 136), adPosInfo.expireTime);
        int i2 = adPosInfo.adCount;
        if (i2 != 0) {
            JsonUtils.putValue(jSONObject, StringCodec.decode(new byte[0], 39), i2);
        }
        JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[0], 137), adPosInfo.pageSize);
        return jSONObject;
    }
}
