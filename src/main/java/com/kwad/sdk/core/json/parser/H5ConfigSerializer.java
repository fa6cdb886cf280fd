/*
 * Reads and writes the display and behaviour settings of AdInfo.H5Config through a JSONObject.
 * parse and toJson cast the JsonModel and delegate to private helpers. Reading fills every field,
 * using the org.json defaults for absent keys. Writing emits only fields that differ from those
 * defaults, except deeplinkOptimizeSwitch, which is always written. A null target object is
 * ignored on read and replaced by a new object on write.
 */
package com.kwad.sdk.core.json.parser;

import strings.codec.runtime.decode.primary.PrimaryStringDecoder;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.utils.JsonUtils;
import com.strings.codec.secondary.SecondaryStringDecoder;

import org.json.JSONObject;

public final class H5ConfigSerializer implements JsonParser2 {
    @Override
    public final void parse(JsonModel jsonModel, JSONObject jSONObject) {
        parseH5Config((AdInfo.H5Config) jsonModel, jSONObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jSONObject) {
        return buildH5Json((AdInfo.H5Config) jsonModel, jSONObject);
    }

    private static void parseH5Config(AdInfo.H5Config h5Config, JSONObject jSONObject) {
        if (jSONObject == null) {
            return;
        }
        h5Config.apiMisTouch = jSONObject.optInt(PrimaryStringDecoder.decode(new byte[]{}, 215));
        h5Config.apiAdTag = jSONObject.optInt(SecondaryStringDecoder.decode(new byte[]{}, 197));
        h5Config.apiBreathLamp = jSONObject.optInt(SecondaryStringDecoder.decode(new byte[]{}, 125));
        h5Config.tagTip = jSONObject.optString(PrimaryStringDecoder.decode(new byte[]{}, 165));
        // optString renders a JSON null as the text "null", so that text is mapped back to an
        // empty string; a literal string value "null" is cleared the same way.
        if (JSONObject.NULL.toString().equals(h5Config.tagTip)) {
            h5Config.tagTip = "";
        }
        h5Config.aggregateMiddlePageShowPathSwitch = jSONObject.optBoolean(SecondaryStringDecoder.decode(new byte[]{}, 196));
        // When the key is absent, the default comes from Boolean.valueOf, which yields true only
        // for the text "true" in any letter case and false for anything else, including null.
        h5Config.deeplinkOptimizeSwitch = jSONObject.optBoolean(SecondaryStringDecoder.decode(new byte[]{}, 32), Boolean.valueOf(SecondaryStringDecoder.decode(new byte[]{}, 220)).booleanValue());
    }

    private static JSONObject buildH5Json(AdInfo.H5Config h5Config, JSONObject jSONObject) {
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        if (h5Config.apiMisTouch != 0) {
            JsonUtils.putValue(jSONObject, SecondaryStringDecoder.decode(new byte[]{}, 135), h5Config.apiMisTouch);
        }
        if (h5Config.apiAdTag != 0) {
            JsonUtils.putValue(jSONObject, SecondaryStringDecoder.decode(new byte[]{}, 158), h5Config.apiAdTag);
        }
        if (h5Config.apiBreathLamp != 0) {
            JsonUtils.putValue(jSONObject, PrimaryStringDecoder.decode(new byte[]{}, 240), h5Config.apiBreathLamp);
        }
        String str = h5Config.tagTip;
        if (str != null && !str.equals("")) {
            JsonUtils.putValue(jSONObject, PrimaryStringDecoder.decode(new byte[]{}, 3), h5Config.tagTip);
        }
        if (h5Config.aggregateMiddlePageShowPathSwitch) {
            JsonUtils.putValue(jSONObject, PrimaryStringDecoder.decode(new byte[]{}, 77), h5Config.aggregateMiddlePageShowPathSwitch);
        }
        // Written even when false, because if it were omitted, reading the object back would fall
        // to the Boolean.valueOf default in parseH5Config rather than to false.
        JsonUtils.putValue(jSONObject, SecondaryStringDecoder.decode(new byte[]{}, 209), h5Config.deeplinkOptimizeSwitch);
        return jSONObject;
    }
}
