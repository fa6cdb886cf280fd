/*
 * Converts AdLabelImpl to and from a JSONObject for the JsonParser2 interface. readFields fills
 * the fields with opt getters, defaulting to 0 or an empty string. writeFields emits only fields
 * that are non-zero or non-empty. Each string field read from a JSON null, which optString yields
 * as "null", is normalised to empty, so writing it afterwards omits the key. The interface methods
 * cast the model and delegate to the static versions.
 */
package com.kwad.sdk.core.json.parser;

import app.codec.strings.internal.decoder.StringDecoder;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.internal.api.AdLabelImpl;
import com.kwad.sdk.utils.JsonUtils;
import com.runtime.strings.codec.TextDecoder;

import org.json.JSONObject;

public final class AdLabelParser implements JsonParser2 {

    /**
     * Returns early on a null json, keeping any values the object already held.
     */
    private static void readFields(AdLabelImpl adLabelInfo, JSONObject json) {
        if (json == null) {
            return;
        }

        adLabelInfo.thirdAge = json.optInt(StringDecoder.decode(new byte[]{}, 4));
        adLabelInfo.thirdGender = json.optInt(TextDecoder.decode(new byte[]{}, 100));
        adLabelInfo.thirdInterest = json.optString(TextDecoder.decode(new byte[]{}, 42));
        // optString yields "null" for a JSON null. This check and the matching ones below turn it
        // into an empty string, and that also empties a literal "null" value.
        if (JSONObject.NULL.toString().equals(adLabelInfo.thirdInterest)) {
            adLabelInfo.thirdInterest = "";
        }
        adLabelInfo.prevTitle = json.optString(TextDecoder.decode(new byte[]{}, 221));
        if (JSONObject.NULL.toString().equals(adLabelInfo.prevTitle)) {
            adLabelInfo.prevTitle = "";
        }
        adLabelInfo.postTitle = json.optString(TextDecoder.decode(new byte[]{}, 247));
        if (JSONObject.NULL.toString().equals(adLabelInfo.postTitle)) {
            adLabelInfo.postTitle = "";
        }
        adLabelInfo.historyTitle = json.optString(StringDecoder.decode(new byte[]{}, 125));
        if (JSONObject.NULL.toString().equals(adLabelInfo.historyTitle)) {
            adLabelInfo.historyTitle = "";
        }
        adLabelInfo.channel = json.optString(TextDecoder.decode(new byte[]{}, 213));
        if (JSONObject.NULL.toString().equals(adLabelInfo.channel)) {
            adLabelInfo.channel = "";
        }
        // Read as a long and defaults to 0 when the key is missing or not numeric.
        adLabelInfo.cpmBidFloor = json.optLong(TextDecoder.decode(new byte[]{}, 62));
    }

    /**
     * Writes into the given object if there is one, or into a new object, and returns it.
     */
    private static JSONObject writeFields(AdLabelImpl adLabelInfo, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }

        // Zero is treated as unset, so a stored age or gender of 0 never appears in the output.
        if (adLabelInfo.thirdAge != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 130), adLabelInfo.thirdAge);
        }
        if (adLabelInfo.thirdGender != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 181), adLabelInfo.thirdGender);
        }
        // The five string fields share one rule: both null and empty are skipped.
        if (adLabelInfo.thirdInterest != null && !adLabelInfo.thirdInterest.equals("")) {
            JsonUtils.putValue(json, TextDecoder.decode(new byte[]{}, 178), adLabelInfo.thirdInterest);
        }
        if (adLabelInfo.prevTitle != null && !adLabelInfo.prevTitle.equals("")) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 173), adLabelInfo.prevTitle);
        }
        if (adLabelInfo.postTitle != null && !adLabelInfo.postTitle.equals("")) {
            JsonUtils.putValue(json, TextDecoder.decode(new byte[]{}, 222), adLabelInfo.postTitle);
        }
        if (adLabelInfo.historyTitle != null && !adLabelInfo.historyTitle.equals("")) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 156), adLabelInfo.historyTitle);
        }
        if (adLabelInfo.channel != null && !adLabelInfo.channel.equals("")) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 111), adLabelInfo.channel);
        }
        // The long bid floor follows the same rule, so a floor of 0 is omitted.
        if (adLabelInfo.cpmBidFloor != 0) {
            JsonUtils.putValue(json, TextDecoder.decode(new byte[]{}, 123), adLabelInfo.cpmBidFloor);
        }

        return json;
    }

    /**
     * Casting to AdLabelImpl throws ClassCastException for any other model type.
     */
    @Override
    public final void readFields(JsonModel jsonModel, JSONObject jsonObject) {
        readFields((AdLabelImpl) jsonModel, jsonObject);
    }

    @Override
    public final JSONObject writeFields(JsonModel jsonModel, JSONObject jsonObject) {
        return writeFields((AdLabelImpl) jsonModel, jsonObject);
    }
}
