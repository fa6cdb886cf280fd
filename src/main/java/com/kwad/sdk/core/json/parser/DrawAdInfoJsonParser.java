/*
 * Maps a DrawAdInfo model to and from a flat JSONObject through the JsonParser2 interface. The two
 * public overrides cast the generic JsonModel and hand it to private static helpers, so passing
 * any other model type fails with ClassCastException. Parsing assigns each handled field from an
 * opt* lookup. Serialising writes a field only when it differs from zero or the empty string.
 * Every key comes from a decoder call rather than a literal.
 */
package com.kwad.sdk.core.json.parser;

import app.codec.StringDecoder;

import com.alvotec.text.util.TextDecoder;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

public final class DrawAdInfoJsonParser implements JsonParser2 {
    @Override
    public final void parseFromJson(JsonModel jsonModel, JSONObject jSONObject) {
        parseFromJson((com.kwad.components.ad.draw.model.DrawAdInfo) jsonModel, jSONObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jSONObject) {
        return toJson((com.kwad.components.ad.draw.model.DrawAdInfo) jsonModel, jSONObject);
    }

    /**
     * A null object leaves the model untouched. Otherwise each listed field is overwritten, so a
     * key absent from the JSON resets its field to 0, 0L or the empty string instead of keeping an
     * earlier value.
     */
    private static void parseFromJson(com.kwad.components.ad.draw.model.DrawAdInfo aVar, JSONObject jSONObject) {
        if (jSONObject != null) {
            aVar.status = jSONObject.optInt(StringDecoder.decode(new byte[]{}, 75));
            aVar.methodName = jSONObject.optString(StringDecoder.decode(new byte[]{}, 96));
            // optString turns an explicit JSON null into the text "null", so this comparison
            // clears it back to the empty string. A literal "null" string value is cleared the
            // same way.
            if (JSONObject.NULL.toString().equals(aVar.methodName)) {
                aVar.methodName = "";
            }
            aVar.materialType = jSONObject.optInt(StringDecoder.decode(new byte[]{}, 212));
            aVar.materialUrl = jSONObject.optString(TextDecoder.decode(new byte[]{}, 253));
            if (JSONObject.NULL.toString().equals(aVar.materialUrl)) {
                aVar.materialUrl = "";
            }
            aVar.adNum = jSONObject.optInt(TextDecoder.decode(new byte[]{}, 76));
            // The timing fields use optLong, so values beyond the int range are kept whole, and a
            // missing key yields 0L.
            aVar.loadTime = jSONObject.optLong(TextDecoder.decode(new byte[]{}, 137));
            aVar.renderTime = jSONObject.optLong(TextDecoder.decode(new byte[]{}, 67));
            aVar.showTime = jSONObject.optLong(TextDecoder.decode(new byte[]{}, 64));
            aVar.renderType = jSONObject.optInt(StringDecoder.decode(new byte[]{}, 253));
            aVar.errorCode = jSONObject.optInt(TextDecoder.decode(new byte[]{}, 156));
            aVar.adStyle = jSONObject.optInt(StringDecoder.decode(new byte[]{}, 39));
        }
    }

    /**
     * Reuses the caller's object when one is given and creates one only for null, so any keys
     * already present and not written here stay in place. Each field is skipped at its default:
     * status 0 adds no key, while status 3 is put under its key. optInt yields 0 for a missing
     * key, so a later read of the same key gets 0 back.
     */
    private static JSONObject toJson(com.kwad.components.ad.draw.model.DrawAdInfo aVar, JSONObject jSONObject) {
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        if (aVar.status != 0) {
            JsonUtils.putValue(jSONObject, TextDecoder.decode(new byte[]{}, 152), aVar.status);
        }
        String str = aVar.methodName;
        // Null and empty strings are both omitted, which mirrors parseFromJson turning missing or
        // JSON-null values into the empty string.
        if (str != null && !str.equals("")) {
            JsonUtils.putValue(jSONObject, TextDecoder.decode(new byte[]{}, 254), aVar.methodName);
        }
        if (aVar.materialType != 0) {
            JsonUtils.putValue(jSONObject, TextDecoder.decode(new byte[]{}, 114), aVar.materialType);
        }
        String str2 = aVar.materialUrl;
        if (str2 != null && !str2.equals("")) {
            JsonUtils.putValue(jSONObject, TextDecoder.decode(new byte[]{}, 116), aVar.materialUrl);
        }
        if (aVar.adNum != 0) {
            JsonUtils.putValue(jSONObject, TextDecoder.decode(new byte[]{}, 175), aVar.adNum);
        }
        if (aVar.loadTime != 0) {
            JsonUtils.putValue(jSONObject, TextDecoder.decode(new byte[]{}, 1), aVar.loadTime);
        }
        if (aVar.renderTime != 0) {
            JsonUtils.putValue(jSONObject, TextDecoder.decode(new byte[]{}, 229), aVar.renderTime);
        }
        if (aVar.showTime != 0) {
            JsonUtils.putValue(jSONObject, TextDecoder.decode(new byte[]{}, 121), aVar.showTime);
        }
        if (aVar.renderType != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 179), aVar.renderType);
        }
        if (aVar.errorCode != 0) {
            JsonUtils.putValue(jSONObject, TextDecoder.decode(new byte[]{}, 99), aVar.errorCode);
        }
        if (aVar.adStyle != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 85), aVar.adStyle);
        }
        return jSONObject;
    }
}
