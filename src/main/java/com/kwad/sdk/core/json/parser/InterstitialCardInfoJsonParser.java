/*
 * Converts an AdMatrixInfo.InterstitialCardInfo to and from JSON, including two nested models that
 * parse themselves. Reading builds new nested instances and feeds each its own sub-object, then
 * reads a boolean with a computed fallback. Writing puts both nested models and the boolean with
 * no default-value check.
 */
package com.kwad.sdk.core.json.parser;

import app.codec.strings.crypt.runtime.StringDecoder;

import com.guard.text.cipher.TextDecoder;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.core.response.model.AdMatrixInfo;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

public final class InterstitialCardInfoJsonParser implements JsonParser2 {
    @Override
    public final void fromJson(JsonModel jsonModel, JSONObject jsonObject) {
        readFields((AdMatrixInfo.InterstitialCardInfo) jsonModel, jsonObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jsonObject) {
        return writeFields((AdMatrixInfo.InterstitialCardInfo) jsonModel, jsonObject);
    }

    private static void readFields(AdMatrixInfo.InterstitialCardInfo interstitialCardInfo, JSONObject jsonObject) {
        // A null object leaves every field, nested models included, untouched.
        if (jsonObject != null) {
            // The nested model is replaced on every read, even when its sub-object is absent. In
            // that case optJSONObject returns null and that null is what parseJson receives.
            interstitialCardInfo.interactionInfo = new AdMatrixInfo.AdInteractionInfo();
            interstitialCardInfo.interactionInfo.parseJson(jsonObject.optJSONObject(StringDecoder.decode(new byte[0], 53)));
            interstitialCardInfo.cycleAggregateInfo = new AdMatrixInfo.CycleAggregateInfo();
            interstitialCardInfo.cycleAggregateInfo.parseJson(jsonObject.optJSONObject(TextDecoder.decrypt(new byte[0], 29)));
            // The fallback for a missing or non-boolean key comes from Boolean(String), which is
            // true only for the text "true" in any letter case.
            interstitialCardInfo.closeAfterClick = jsonObject.optBoolean(TextDecoder.decrypt(new byte[0], 175), new Boolean(TextDecoder.decrypt(new byte[0], 162)).booleanValue());
        }
    }

    private static JSONObject writeFields(AdMatrixInfo.InterstitialCardInfo interstitialCardInfo, JSONObject jsonObject) {
        if (jsonObject == null) {
            jsonObject = new JSONObject();
        }
        // All three values are written unconditionally, so a false closeAfterClick is still
        // stored.
        JsonUtils.putModel(jsonObject, StringDecoder.decode(new byte[0], 16), interstitialCardInfo.interactionInfo);
        JsonUtils.putModel(jsonObject, StringDecoder.decode(new byte[0], 52), interstitialCardInfo.cycleAggregateInfo);
        JsonUtils.putValue(jsonObject, TextDecoder.decrypt(new byte[0], 176), interstitialCardInfo.closeAfterClick);
        return jsonObject;
    }
}
