/*
 * Maps an AdMatrixInfo.MerchantLiveReservationInfo to and from JSON: three strings, an int count,
 * two booleans, a list of strings and a nested LiveReservationPlayEndInfo. Each read reassigns
 * every field and creates a fresh list and a fresh nested model, so earlier contents are
 * discarded. Writing skips defaults for the scalar fields but always emits the list and the nested
 * model, even when the list is empty.
 */
package com.kwad.sdk.core.json.parser;

import app.codec.StringDecoder;

import com.app.text.codec.TextDecoder;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.core.response.model.AdMatrixInfo;
import com.kwad.sdk.utils.JsonUtils;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public final class MerchantLiveReservationInfoJson implements JsonParser2 {
    @Override
    public final void parseJson(JsonModel model, JSONObject json) {
        readFields((AdMatrixInfo.MerchantLiveReservationInfo) model, json);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject json) {
        return writeFields((AdMatrixInfo.MerchantLiveReservationInfo) model, json);
    }

    /**
     * A null json returns before anything is reset, so the list and playEndCard keep whatever they
     * already held.
     */
    private static void readFields(AdMatrixInfo.MerchantLiveReservationInfo merchantLiveReservationInfo, JSONObject json) {
        if (json == null) {
            return;
        }
        merchantLiveReservationInfo.title = json.optString(TextDecoder.decode(new byte[]{}, 83));
        if (JSONObject.NULL.toString().equals(merchantLiveReservationInfo.title)) {
            merchantLiveReservationInfo.title = "";
        }
        merchantLiveReservationInfo.userHeadUrl = json.optString(StringDecoder.decode(new byte[]{}, 79));
        if (JSONObject.NULL.toString().equals(merchantLiveReservationInfo.userHeadUrl)) {
            merchantLiveReservationInfo.userHeadUrl = "";
        }
        merchantLiveReservationInfo.bookUserCount = json.optInt(StringDecoder.decode(new byte[]{}, 134));
        merchantLiveReservationInfo.liveStartTime = json.optString(TextDecoder.decode(new byte[]{}, 201));
        if (JSONObject.NULL.toString().equals(merchantLiveReservationInfo.liveStartTime)) {
            merchantLiveReservationInfo.liveStartTime = "";
        }
        merchantLiveReservationInfo.displayWeakCard = json.optBoolean(StringDecoder.decode(new byte[]{}, 101));
        // The list is created before the array lookup, so a missing or non-array value leaves an
        // empty list rather than null.
        merchantLiveReservationInfo.bookUserUrlList = new ArrayList<>();
        JSONArray optJSONArray = json.optJSONArray(TextDecoder.decode(new byte[]{}, 87));
        if (optJSONArray != null) {
            for (int i = 0; i < optJSONArray.length(); i++) {
                // opt returns Object, so every element must be a string. Any other element,
                // including a JSON null, makes this cast throw ClassCastException, and the fields
                // assigned after the loop are then left as they were.
                merchantLiveReservationInfo.bookUserUrlList.add((String) optJSONArray.opt(i));
            }
        }
        merchantLiveReservationInfo.displayBookCount = json.optBoolean(StringDecoder.decode(new byte[]{}, 215));
        // The nested model is always created and given optJSONObject's result, which is null when
        // the key is absent or does not hold an object.
        merchantLiveReservationInfo.playEndCard = new AdMatrixInfo.MerchantLiveReservationInfo.LiveReservationPlayEndInfo();
        merchantLiveReservationInfo.playEndCard.parseJson(json.optJSONObject(StringDecoder.decode(new byte[]{}, 124)));
    }

    private static JSONObject writeFields(AdMatrixInfo.MerchantLiveReservationInfo merchantLiveReservationInfo, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        if (merchantLiveReservationInfo.title != null && !merchantLiveReservationInfo.title.equals("")) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 209), merchantLiveReservationInfo.title);
        }
        if (merchantLiveReservationInfo.userHeadUrl != null && !merchantLiveReservationInfo.userHeadUrl.equals("")) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 238), merchantLiveReservationInfo.userHeadUrl);
        }
        if (merchantLiveReservationInfo.bookUserCount != 0) {
            JsonUtils.putValue(json, TextDecoder.decode(new byte[]{}, 67), merchantLiveReservationInfo.bookUserCount);
        }
        if (merchantLiveReservationInfo.liveStartTime != null && !merchantLiveReservationInfo.liveStartTime.equals("")) {
            JsonUtils.putValue(json, TextDecoder.decode(new byte[]{}, 179), merchantLiveReservationInfo.liveStartTime);
        }
        if (merchantLiveReservationInfo.displayWeakCard) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 56), merchantLiveReservationInfo.displayWeakCard);
        }
        // The list is written without a null or empty check, unlike the scalar fields around it.
        JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 246), merchantLiveReservationInfo.bookUserUrlList);
        if (merchantLiveReservationInfo.displayBookCount) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 6), merchantLiveReservationInfo.displayBookCount);
        }
        // playEndCard serializes itself under its own key here, as the counterpart of the
        // parseJson call in readFields.
        JsonUtils.putJsonModel(json, TextDecoder.decode(new byte[]{}, 55), merchantLiveReservationInfo.playEndCard);
        return json;
    }
}
