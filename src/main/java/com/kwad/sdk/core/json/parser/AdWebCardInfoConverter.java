/*
 * Copies the seven fields of an AdWebCardInfo to and from an org.json JSONObject through the
 * JsonParser2 pair readJson and writeJson, each of which casts the generic JsonModel and hands off
 * to a private static helper. Reading fills every field from a key produced by a
 * StringDecoder.decode call, falling back to 0 or an empty string when a key is missing. Writing
 * emits only the fields that hold a non-default value. The helpers keep no state between calls.
 */
package com.kwad.sdk.core.json.parser;

import app.codec.StringDecoder;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.core.response.model.AdStyleInfo;
import com.kwad.sdk.utils.JsonHelper;

import org.json.JSONObject;

public final class AdWebCardInfoConverter implements JsonParser2 {

    /**
     * Throws ClassCastException if the model is not an AdWebCardInfo; otherwise the model is
     * updated in place.
     */
    @Override
    public final void readJson(JsonModel jsonModel, JSONObject jSONObject) {
        parseFields((AdStyleInfo.PlayEndInfo.AdWebCardInfo) jsonModel, jSONObject);
    }

    /**
     * Returns the object that was passed in with entries added, or a new object when null is
     * passed.
     */
    @Override
    public final JSONObject writeJson(JsonModel jsonModel, JSONObject jSONObject) {
        return toJson((AdStyleInfo.PlayEndInfo.AdWebCardInfo) jsonModel, jSONObject);
    }

    /**
     * A null source returns before any field is touched, so the model keeps whatever values it
     * held before instead of being reset.
     */
    private static void parseFields(AdStyleInfo.PlayEndInfo.AdWebCardInfo adWebCardInfo, JSONObject jSONObject) {
        if (jSONObject == null) {
            return;
        }
        // optLong yields 0 when the key is absent or its value cannot be read as a number, so 0
        // also serves as the "not set" value here.
        adWebCardInfo.typeLandscape = jSONObject.optLong(StringDecoder.decode(new byte[]{}, 115));
        adWebCardInfo.typePortrait = jSONObject.optLong(StringDecoder.decode(new byte[]{}, 35));
        adWebCardInfo.cardUrl = jSONObject.optString(StringDecoder.decode(new byte[]{}, 144));
        // A JSON null read as a string becomes empty
        if (JSONObject.NULL.toString().equals(adWebCardInfo.cardUrl)) {
            adWebCardInfo.cardUrl = "";
        }
        adWebCardInfo.cardData = jSONObject.optString(com.text.codec.impl.StringDecoder.decode(new byte[]{}, 226));
        // Because the check compares text, a literal string "null" sent as card data is also
        // turned into an empty string.
        if (JSONObject.NULL.toString().equals(adWebCardInfo.cardData)) {
            adWebCardInfo.cardData = "";
        }
        adWebCardInfo.cardShowPlayCount = jSONObject.optInt(com.text.codec.impl.StringDecoder.decode(new byte[]{}, 155));
        adWebCardInfo.cardShowTime = jSONObject.optLong(com.text.codec.impl.StringDecoder.decode(new byte[]{}, 224));
        adWebCardInfo.cardDelayTime = jSONObject.optLong(StringDecoder.decode(new byte[]{}, 238));
    }

    /**
     * Fields equal to 0, or holding a null or empty string, are skipped. For example, a card whose
     * only non-default field is cardShowTime=5000 adds a single entry to the target object.
     */
    private static JSONObject toJson(AdStyleInfo.PlayEndInfo.AdWebCardInfo adWebCardInfo, JSONObject jSONObject) {
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        if (adWebCardInfo.typeLandscape != 0) {
            JsonHelper.putValue(jSONObject, com.text.codec.impl.StringDecoder.decode(new byte[]{}, 204), adWebCardInfo.typeLandscape);
        }
        if (adWebCardInfo.typePortrait != 0) {
            JsonHelper.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 58), adWebCardInfo.typePortrait);
        }
        String str = adWebCardInfo.cardUrl;
        if (str != null && !str.equals("")) {
            JsonHelper.putValue(jSONObject, com.text.codec.impl.StringDecoder.decode(new byte[]{}, 116), adWebCardInfo.cardUrl);
        }
        String str2 = adWebCardInfo.cardData;
        if (str2 != null && !str2.equals("")) {
            JsonHelper.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 165), adWebCardInfo.cardData);
        }
        if (adWebCardInfo.cardShowPlayCount != 0) {
            JsonHelper.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 255), adWebCardInfo.cardShowPlayCount);
        }
        if (adWebCardInfo.cardShowTime != 0) {
            JsonHelper.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 1), adWebCardInfo.cardShowTime);
        }
        if (adWebCardInfo.cardDelayTime != 0) {
            JsonHelper.putValue(jSONObject, com.text.codec.impl.StringDecoder.decode(new byte[]{}, 3), adWebCardInfo.cardDelayTime);
        }
        return jSONObject;
    }
}
