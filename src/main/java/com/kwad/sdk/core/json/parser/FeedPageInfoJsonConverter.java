/*
 * Converts a FeedPageInfo, a flat record of int, long and string status and timing fields plus a
 * list of MaterialInfo entries, between its Java form and a JSONObject. parseJson and toJson cast
 * the model and forward to private helpers. Reading overwrites each scalar with the opt* default
 * when its key is missing, and writing emits only non-zero numbers and non-empty strings. The
 * material list is the one value built from nested objects, each filled by MaterialInfo itself.
 */
package com.kwad.sdk.core.json.parser;

import app.codec.StringDecoder;

import com.encoded.strings.codec.StringCipher;
import com.kwad.components.ad.feed.monitor.FeedPageInfo;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.utils.JsonUtils;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public final class FeedPageInfoJsonConverter implements JsonParser2 {

    @Override
    public final void parseJson(JsonModel object, JSONObject jSONObject) {
        fillFromJson((FeedPageInfo)object, jSONObject);
    }

    @Override
    public final JSONObject toJson(JsonModel object, JSONObject jSONObject) {
        return toJson((FeedPageInfo)object, jSONObject);
    }

    /**
     * Returning early on null keeps all current values, including the existing materialInfoList.
     */
    private static void fillFromJson(FeedPageInfo feedPageInfo, JSONObject jSONObject) {
        if (jSONObject == null) {
            return;
        }
        // optInt and optLong return 0 when the key is missing or its value can't be read as a
        // number, so absent fields become 0 rather than keeping older values.
        feedPageInfo.status = jSONObject.optInt(StringDecoder.decode(new byte[]{}, 124));
        feedPageInfo.loadStatus = jSONObject.optInt(StringDecoder.decode(new byte[]{}, 0));
        feedPageInfo.adNum = jSONObject.optInt(StringCipher.decode(new byte[]{}, 99));
        feedPageInfo.type = jSONObject.optInt(StringDecoder.decode(new byte[]{}, 133));
        feedPageInfo.loadType =
                jSONObject.optLong(StringCipher.decode(new byte[]{}, 130));
        feedPageInfo.loadDataDuration = jSONObject.optLong(StringDecoder.decode(new byte[]{}, 180));
        feedPageInfo.resourceLoadDuration = jSONObject.optLong(StringDecoder.decode(new byte[]{}, 98));
        // materialType is read as an int, while loadType just above is read as a long.
        feedPageInfo.materialType =
                jSONObject.optInt(StringDecoder.decode(new byte[]{}, 0));
        feedPageInfo.materialUrl = jSONObject.optString(StringDecoder.decode(new byte[]{}, 62));
        // optString turns a JSON null into the text "null" (the string form of JSONObject.NULL),
        // so that text is mapped to "" and toJson will then skip it; a real string "null" is
        // cleared the same way.
        if (JSONObject.NULL.toString().equals(feedPageInfo.materialUrl)) {
            feedPageInfo.materialUrl = "";
        }
        feedPageInfo.renderDuration = jSONObject.optLong(StringDecoder.decode(new byte[]{}, 68));
        feedPageInfo.renderType = jSONObject.optInt(StringCipher.decode(new byte[]{}, 48));
        feedPageInfo.expectedRenderType = jSONObject.optInt(StringDecoder.decode(new byte[]{}, 98));
        feedPageInfo.convertDuration = jSONObject.optLong(StringCipher.decode(new byte[]{}, 152));
        feedPageInfo.extMsg = jSONObject.optString(StringDecoder.decode(new byte[]{}, 89));
        if (JSONObject.NULL.toString().equals(feedPageInfo.extMsg)) {
            feedPageInfo.extMsg = "";
        }
        feedPageInfo.abParams = jSONObject.optString(StringDecoder.decode(new byte[]{}, 81));
        if (JSONObject.NULL.toString().equals(feedPageInfo.abParams)) {
            feedPageInfo.abParams = "";
        }
        feedPageInfo.callbackType = jSONObject.optInt(StringCipher.decode(new byte[]{}, 239));
        // The list is replaced, not appended to, so parsing the same instance twice never mixes in
        // entries from the earlier parse.
        feedPageInfo.materialInfoList = new ArrayList<>();
        JSONArray optJSONArray = jSONObject.optJSONArray(StringCipher.decode(new byte[]{}, 80));
        if (optJSONArray != null) {
            // Every array slot adds one MaterialInfo, so an array of 3 entries gives a list of 3
            // even when a slot is not an object, in which case optJSONObject passes null to
            // parseJson.
            for (int i = 0; i < optJSONArray.length(); i++) {
                FeedPageInfo.MaterialInfo materialInfo = new FeedPageInfo.MaterialInfo();
                materialInfo.parseJson(optJSONArray.optJSONObject(i));
                feedPageInfo.materialInfoList.add(materialInfo);
            }
        }
    }

    private static JSONObject toJson(FeedPageInfo feedPageInfo, JSONObject jSONObject) {
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        // Zero is also what fillFromJson assigns for a missing key, so a zero field is treated as
        // absent and omitted; a page with status 0 writes no status key.
        if (feedPageInfo.status != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 187), feedPageInfo.status);
        }
        if (feedPageInfo.loadStatus != 0) {
            JsonUtils.putValue(jSONObject, StringCipher.decode(new byte[]{}, 122), feedPageInfo.loadStatus);
        }
        if (feedPageInfo.adNum != 0) {
            JsonUtils.putValue(jSONObject,
                    StringCipher.decode(new byte[]{}, 108),
                    feedPageInfo.adNum);
        }
        if (feedPageInfo.type != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 249), feedPageInfo.type);
        }
        if (feedPageInfo.loadType != 0L) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 117),
                    feedPageInfo.loadType);
        }
        if (feedPageInfo.loadDataDuration != 0L) {
            JsonUtils.putValue(jSONObject,
                    StringCipher.decode(new byte[]{}, 53),
                    feedPageInfo.loadDataDuration);
        }
        if (feedPageInfo.resourceLoadDuration != 0L) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 33),
                    feedPageInfo.resourceLoadDuration);
        }
        if (feedPageInfo.materialType != 0) {
            JsonUtils.putValue(jSONObject, StringCipher.decode(new byte[]{}, 133),
                    feedPageInfo.materialType);
        }
        // Strings are written only when neither null nor empty, matching the "" that fillFromJson
        // stores for missing or null values.
        if (feedPageInfo.materialUrl != null && !feedPageInfo.materialUrl.equals("")) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 225),
                    feedPageInfo.materialUrl);
        }
        if (feedPageInfo.renderDuration != 0L) {
            JsonUtils.putValue(jSONObject,
                    StringDecoder.decode(new byte[]{}, 150),
                    feedPageInfo.renderDuration);
        }
        if (feedPageInfo.renderType != 0) {
            JsonUtils.putValue(jSONObject, StringCipher.decode(new byte[]{}, 15),
                    feedPageInfo.renderType);
        }
        if (feedPageInfo.expectedRenderType != 0) {
            JsonUtils.putValue(jSONObject,
                    StringCipher.decode(new byte[]{}, 134),
                    feedPageInfo.expectedRenderType);
        }
        if (feedPageInfo.convertDuration != 0L) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 197),
                    feedPageInfo.convertDuration);
        }
        if (feedPageInfo.extMsg != null && !feedPageInfo.extMsg.equals("")) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 173), feedPageInfo.extMsg);
        }
        if (feedPageInfo.abParams != null && !feedPageInfo.abParams.equals("")) {
            JsonUtils.putValue(jSONObject, StringCipher.decode(new byte[]{}, 90), feedPageInfo.abParams);
        }
        if (feedPageInfo.callbackType != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 198),
                    feedPageInfo.callbackType);
        }
        // The material list goes to putValue with no null or empty check, unlike every other field
        // in this method.
        JsonUtils.putValue(jSONObject,
                StringDecoder.decode(new byte[]{}, 144),
                feedPageInfo.materialInfoList);
        return jSONObject;
    }
}
