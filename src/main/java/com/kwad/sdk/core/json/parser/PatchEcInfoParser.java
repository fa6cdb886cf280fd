/*
 * Maps a PlayDetailInfo.PatchEcInfo model to and from a JSONObject, covering nine string fields
 * and one int field. The public JsonParser2 methods cast the generic JsonModel and hand off to
 * private static overloads, so passing any other model type throws ClassCastException. Parsing
 * reads each field with the org.json opt getters, so an absent key becomes an empty string or 0,
 * and the text "null" is also turned into an empty string. Building writes only non-empty strings
 * and a non-zero int, so default values are left out and come back as the same defaults when
 * parsed again.
 */
package com.kwad.sdk.core.json.parser;

import app.codec.text.decode.impl.StringDecoder;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.core.response.model.AdStyleInfo.PlayDetailInfo;
import com.kwad.sdk.utils.JsonUtils;
import com.strings.codec.util.TextDecoder;

import org.json.JSONObject;

public final class PatchEcInfoParser implements JsonParser2 {
    @Override // com.kwad.sdk.core.JsonParser2
    public final void parseJson(JsonModel jsonModel, JSONObject jSONObject) {
        // The cast gives the argument the concrete model type, so overload resolution picks the
        // private static method; without it this call would resolve to itself and recurse forever.
        parseJson((PlayDetailInfo.PatchEcInfo) jsonModel, jSONObject);
    }

    @Override // com.kwad.sdk.core.JsonParser2
    public final JSONObject buildJson(JsonModel jsonModel, JSONObject jSONObject) {
        return buildJson((PlayDetailInfo.PatchEcInfo) jsonModel, jSONObject);
    }

    /**
     * A null JSON object leaves the model untouched, so every field keeps whatever value it
     * already had.
     */
    private static void parseJson(PlayDetailInfo.PatchEcInfo patchEcInfo, JSONObject jSONObject) {
        if (jSONObject == null) {
            return;
        }
        // optString returns an empty string for a missing key, and for a JSON null it returns the
        // text "null", which the check below replaces with an empty string; a real string value
        // "null" is emptied the same way.
        patchEcInfo.strongStyleItemId = jSONObject.optString(StringDecoder.decode(new byte[0], 97));
        if (JSONObject.NULL.toString().equals(patchEcInfo.strongStyleItemId)) {
            patchEcInfo.strongStyleItemId = "";
        }
        patchEcInfo.strongStylePicUrl = jSONObject.optString(StringDecoder.decode(new byte[0], 242));
        if (JSONObject.NULL.toString().equals(patchEcInfo.strongStylePicUrl)) {
            patchEcInfo.strongStylePicUrl = "";
        }
        patchEcInfo.strongStyleItemUrl = jSONObject.optString(StringDecoder.decode(new byte[0], 232));
        if (JSONObject.NULL.toString().equals(patchEcInfo.strongStyleItemUrl)) {
            patchEcInfo.strongStyleItemUrl = "";
        }
        // The price stays as text and is not parsed as a number; optString turns a numeric JSON
        // value into its string form, so 19.9 becomes "19.9".
        patchEcInfo.strongStyleItemPrice = jSONObject.optString(StringDecoder.decode(new byte[0], 21));
        if (JSONObject.NULL.toString().equals(patchEcInfo.strongStyleItemPrice)) {
            patchEcInfo.strongStyleItemPrice = "";
        }
        patchEcInfo.strongStylePriceAfterComm = jSONObject.optString(TextDecoder.decode(new byte[0], 120));
        if (JSONObject.NULL.toString().equals(patchEcInfo.strongStylePriceAfterComm)) {
            patchEcInfo.strongStylePriceAfterComm = "";
        }
        patchEcInfo.strongStyleUserCommAmountBuying = jSONObject.optString(TextDecoder.decode(new byte[0], 87));
        if (JSONObject.NULL.toString().equals(patchEcInfo.strongStyleUserCommAmountBuying)) {
            patchEcInfo.strongStyleUserCommAmountBuying = "";
        }
        patchEcInfo.strongStyleUserCommAmountSharing = jSONObject.optString(TextDecoder.decode(new byte[0], 12));
        if (JSONObject.NULL.toString().equals(patchEcInfo.strongStyleUserCommAmountSharing)) {
            patchEcInfo.strongStyleUserCommAmountSharing = "";
        }
        patchEcInfo.nebulaKwaiLink = jSONObject.optString(TextDecoder.decode(new byte[0], 12));
        if (JSONObject.NULL.toString().equals(patchEcInfo.nebulaKwaiLink)) {
            patchEcInfo.nebulaKwaiLink = "";
        }
        patchEcInfo.linkCode = jSONObject.optString(TextDecoder.decode(new byte[0], 141));
        if (JSONObject.NULL.toString().equals(patchEcInfo.linkCode)) {
            patchEcInfo.linkCode = "";
        }
        // optInt gives 0 when the key is missing or the value can't be read as a number, and a
        // fractional value is truncated, so 2.7 becomes 2.
        patchEcInfo.platformTypeCode = jSONObject.optInt(TextDecoder.decode(new byte[0], 90));
    }

    /**
     * Fills the given object, or a new one when null is passed, and returns it so the result can
     * be nested in a larger object.
     */
    private static JSONObject buildJson(PlayDetailInfo.PatchEcInfo patchEcInfo, JSONObject jSONObject) {
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        String str = patchEcInfo.strongStyleItemId;
        // Null and empty strings are skipped instead of written, which matches the empty string
        // that parsing yields for an absent key.
        if (str != null && !str.equals("")) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[0], 230), patchEcInfo.strongStyleItemId);
        }
        String str2 = patchEcInfo.strongStylePicUrl;
        if (str2 != null && !str2.equals("")) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[0], 44), patchEcInfo.strongStylePicUrl);
        }
        String str3 = patchEcInfo.strongStyleItemUrl;
        if (str3 != null && !str3.equals("")) {
            JsonUtils.putValue(jSONObject, TextDecoder.decode(new byte[0], 122), patchEcInfo.strongStyleItemUrl);
        }
        String str4 = patchEcInfo.strongStyleItemPrice;
        if (str4 != null && !str4.equals("")) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[0], 226), patchEcInfo.strongStyleItemPrice);
        }
        String str5 = patchEcInfo.strongStylePriceAfterComm;
        if (str5 != null && !str5.equals("")) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[0], 26), patchEcInfo.strongStylePriceAfterComm);
        }
        String str6 = patchEcInfo.strongStyleUserCommAmountBuying;
        if (str6 != null && !str6.equals("")) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[0], 118), patchEcInfo.strongStyleUserCommAmountBuying);
        }
        String str7 = patchEcInfo.strongStyleUserCommAmountSharing;
        if (str7 != null && !str7.equals("")) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[0], 222), patchEcInfo.strongStyleUserCommAmountSharing);
        }
        String str8 = patchEcInfo.nebulaKwaiLink;
        if (str8 != null && !str8.equals("")) {
            JsonUtils.putValue(jSONObject, TextDecoder.decode(new byte[0], 18), patchEcInfo.nebulaKwaiLink);
        }
        String str9 = patchEcInfo.linkCode;
        if (str9 != null && !str9.equals("")) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[0], 142), patchEcInfo.linkCode);
        }
        int i = patchEcInfo.platformTypeCode;
        // Zero counts as unset and is not written; parsing reads the absent key back as 0, so the
        // value survives a round trip.
        if (i != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[0], 143), i);
        }
        return jSONObject;
    }
}
