/*
 * Moves the fields of RewardPage.RewardBarInfo between the model and a JSONObject for JsonParser2:
 * one int, style, and nine string fields. readJson and writeJson cast the model and delegate to
 * static helpers, with keys produced by StringDecoder.decode calls. Reading turns a JSON null in
 * any string field into an empty string, and writing leaves out zero and empty values, so 0 and ""
 * both act as unset in each direction.
 */
package com.kwad.sdk.core.json.parser;

import app.codec.text.internal.impl.StringDecoder;

import com.kwad.components.ad.reward.RewardPage;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

public final class RewardBarInfoParser implements JsonParser2 {
    @Override
    public final void readJson(JsonModel jsonModel, JSONObject jSONObject) {
        // Casting to RewardPage.RewardBarInfo throws ClassCastException for any other model type.
        readFields((RewardPage.RewardBarInfo) jsonModel, jSONObject);
    }

    @Override
    public final JSONObject writeJson(JsonModel jsonModel, JSONObject jSONObject) {
        return writeFields((RewardPage.RewardBarInfo) jsonModel, jSONObject);
    }

    private static void readFields(RewardPage.RewardBarInfo rewardBarInfo, JSONObject jSONObject) {
        // With no source object, no field is changed.
        if (jSONObject == null) {
            return;
        }
        // optInt returns 0 for a missing or non-numeric style.
        rewardBarInfo.style = jSONObject.optInt(com.util.strings.codec.StringDecoder.decode(new byte[]{}, 184));
        // optString returns "" for a missing key but the text "null" for a JSON null value, so the
        // next check maps that case to "".
        rewardBarInfo.title = jSONObject.optString(StringDecoder.decode(new byte[]{}, 31));
        // The comparison is against the text of JSONObject.NULL, so a real string value "null"
        // also becomes "". Every string field below gets the same treatment.
        if (JSONObject.NULL.toString().equals(rewardBarInfo.title)) {
            rewardBarInfo.title = "";
        }
        rewardBarInfo.subTitle = jSONObject.optString(com.util.strings.codec.StringDecoder.decode(new byte[]{}, 237));
        if (JSONObject.NULL.toString().equals(rewardBarInfo.subTitle)) {
            rewardBarInfo.subTitle = "";
        }
        rewardBarInfo.leftText = jSONObject.optString(StringDecoder.decode(new byte[]{}, 88));
        if (JSONObject.NULL.toString().equals(rewardBarInfo.leftText)) {
            rewardBarInfo.leftText = "";
        }
        rewardBarInfo.rightText = jSONObject.optString(com.util.strings.codec.StringDecoder.decode(new byte[]{}, 3));
        if (JSONObject.NULL.toString().equals(rewardBarInfo.rightText)) {
            rewardBarInfo.rightText = "";
        }
        rewardBarInfo.buttonText = jSONObject.optString(com.util.strings.codec.StringDecoder.decode(new byte[]{}, 3));
        if (JSONObject.NULL.toString().equals(rewardBarInfo.buttonText)) {
            rewardBarInfo.buttonText = "";
        }
        rewardBarInfo.iconUrl = jSONObject.optString(StringDecoder.decode(new byte[]{}, 52));
        if (JSONObject.NULL.toString().equals(rewardBarInfo.iconUrl)) {
            rewardBarInfo.iconUrl = "";
        }
        rewardBarInfo.cardText = jSONObject.optString(StringDecoder.decode(new byte[]{}, 113));
        if (JSONObject.NULL.toString().equals(rewardBarInfo.cardText)) {
            rewardBarInfo.cardText = "";
        }
        rewardBarInfo.tipText = jSONObject.optString(StringDecoder.decode(new byte[]{}, 171));
        if (JSONObject.NULL.toString().equals(rewardBarInfo.tipText)) {
            rewardBarInfo.tipText = "";
        }
        rewardBarInfo.actionText = jSONObject.optString(StringDecoder.decode(new byte[]{}, 234));
        if (JSONObject.NULL.toString().equals(rewardBarInfo.actionText)) {
            rewardBarInfo.actionText = "";
        }
    }

    private static JSONObject writeFields(RewardPage.RewardBarInfo rewardBarInfo, JSONObject jSONObject) {
        if (jSONObject == null) {
            // A null target is replaced by a new JSONObject, and that new object is what gets
            // returned.
            jSONObject = new JSONObject();
        }
        // A style of 0 is omitted; a reader using optInt turns the missing key back into 0.
        if (rewardBarInfo.style != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 129), rewardBarInfo.style);
        }
        String str = rewardBarInfo.title;
        // Both null and "" are skipped. This matches readFields, which never leaves a string field
        // null and stores "" for missing or null values, so a title of "" adds no entry.
        if (str != null && !str.equals("")) {
            JsonUtils.putValue(jSONObject, com.util.strings.codec.StringDecoder.decode(new byte[]{}, 171), rewardBarInfo.title);
        }
        String str2 = rewardBarInfo.subTitle;
        if (str2 != null && !str2.equals("")) {
            JsonUtils.putValue(jSONObject, com.util.strings.codec.StringDecoder.decode(new byte[]{}, 141), rewardBarInfo.subTitle);
        }
        String str3 = rewardBarInfo.leftText;
        if (str3 != null && !str3.equals("")) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 201), rewardBarInfo.leftText);
        }
        String str4 = rewardBarInfo.rightText;
        if (str4 != null && !str4.equals("")) {
            JsonUtils.putValue(jSONObject, com.util.strings.codec.StringDecoder.decode(new byte[]{}, 137), rewardBarInfo.rightText);
        }
        String str5 = rewardBarInfo.buttonText;
        if (str5 != null && !str5.equals("")) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 124), rewardBarInfo.buttonText);
        }
        String str6 = rewardBarInfo.iconUrl;
        if (str6 != null && !str6.equals("")) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 118), rewardBarInfo.iconUrl);
        }
        String str7 = rewardBarInfo.cardText;
        if (str7 != null && !str7.equals("")) {
            JsonUtils.putValue(jSONObject, com.util.strings.codec.StringDecoder.decode(new byte[]{}, 244), rewardBarInfo.cardText);
        }
        String str8 = rewardBarInfo.tipText;
        if (str8 != null && !str8.equals("")) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 144), rewardBarInfo.tipText);
        }
        String str9 = rewardBarInfo.actionText;
        if (str9 != null && !str9.equals("")) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 143), rewardBarInfo.actionText);
        }
        // Returns either the object that was passed in or the newly created one, with only the
        // non-default fields added.
        return jSONObject;
    }
}
