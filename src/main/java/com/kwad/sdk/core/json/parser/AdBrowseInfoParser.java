/*
 * Copies an AdStyleInfo.AdBrowseInfo to and from a JSONObject under the JsonParser2 contract:
 * parseJson and toJson only cast the model and hand off to parseFields or writeFields. Every key
 * is produced by a decoder call where it is used. Zero numbers and null or empty strings are left
 * out on write, and a missing key reads back as 0 or an empty string, so those values survive a
 * round trip.
 */
package com.kwad.sdk.core.json.parser;

import app.codec.StringDecoder;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.core.response.model.AdStyleInfo;
import com.kwad.sdk.utils.JsonUtils;
import com.strings.codec.KeyDecoder;

import org.json.JSONObject;

public final class AdBrowseInfoParser implements JsonParser2 {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jSONObject) {
        // The cast makes a model of any other class fail with ClassCastException.
        parseFields((AdStyleInfo.AdBrowseInfo) jsonModel, jSONObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jSONObject) {
        return writeFields((AdStyleInfo.AdBrowseInfo) jsonModel, jSONObject);
    }

    private static void parseFields(AdStyleInfo.AdBrowseInfo adBrowseInfo, JSONObject jSONObject) {
        if (jSONObject == null) {
            return;
        }
        // optInt gives 0 when the key is absent or its value is not numeric, which is the same
        // value writeFields leaves out.
        adBrowseInfo.enableAdBrowse = jSONObject.optInt(KeyDecoder.decode(new byte[0], 177));
        adBrowseInfo.adBrowseDuration = jSONObject.optInt(StringDecoder.decode(new byte[0], 97));
        adBrowseInfo.rewardDescription = jSONObject.optString(KeyDecoder.decode(new byte[0], 47));
        // For a JSON null, optString returns the text of JSONObject.NULL, so that text is mapped
        // back to an empty string.
        if (JSONObject.NULL.toString().equals(adBrowseInfo.rewardDescription)) {
            adBrowseInfo.rewardDescription = "";
        }
    }

    private static JSONObject writeFields(AdStyleInfo.AdBrowseInfo adBrowseInfo, JSONObject jSONObject) {
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        int enableAdBrowse = adBrowseInfo.enableAdBrowse;
        if (enableAdBrowse != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[0], 138), enableAdBrowse);
        }
        int adBrowseDuration = adBrowseInfo.adBrowseDuration;
        if (adBrowseDuration != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[0], 217), adBrowseDuration);
        }
        String rewardDescription = adBrowseInfo.rewardDescription;
        if (rewardDescription != null && !rewardDescription.equals("")) {
            JsonUtils.putValue(jSONObject, KeyDecoder.decode(new byte[0], 75), adBrowseInfo.rewardDescription);
        }
        return jSONObject;
    }
}
