/*
 * Converts an AdLogData record to and from an org.json JSONObject, mapping each field to its own
 * key. The two public entry points cast the generic JsonModel to AdLogData and hand off to a
 * private reader and a private writer, which hold no state of their own and work only on their
 * arguments. The reader overwrites every field, filling in defaults for absent values. The writer
 * skips default values, so its output carries only fields that hold something. The nested
 * AdTemplate and the extra collector are handled by their own parseJson and by
 * JsonUtils.putJsonModel. Every key is computed at its call site by StringDecoder.decode or
 * StringCodec.decode, so the reader and the writer get each field's key from separate calls.
 */
package com.kwad.sdk.core.json.parser;

import app.codec.text.strings.StringDecoder;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.core.adlog.AdLogExtra;
import com.kwad.sdk.core.adlog.track.AdLogData;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.kwad.sdk.utils.JsonUtils;
import com.support.strings.codec.StringCodec;

import org.json.JSONObject;

/**
 * Each instance behaves the same, since both operations depend only on the model and JSON object
 * passed in.
 */
public final class AdLogInfoJsonParser implements JsonParser2 {
    /**
     * Reads jsonObject into jsonModel in place. The cast throws ClassCastException if jsonModel is
     * not an AdLogData, and that happens before any field is touched.
     */
    @Override
    public final void parseJson2(JsonModel jsonModel, JSONObject jsonObject) {
        fillFromJson((AdLogData) jsonModel, jsonObject);
    }

    /**
     * Writes jsonModel's fields and returns the object written to. That is the caller's object
     * when it is non-null, or a newly created one otherwise. The same cast rule as parseJson2
     * applies.
     */
    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jsonObject) {
        return fillJson((AdLogData) jsonModel, jsonObject);
    }

    // A JSON null read with optString comes back as "null"; such values are stored as "".
    private static void fillFromJson(AdLogData adLogData, JSONObject jsonObject) {
        // A null source leaves every field of adLogData untouched, including adTemplate and
        // extraCollector, so values from an earlier parse survive.
        if (jsonObject == null) {
            return;
        }
        // A fresh AdTemplate replaces any previous one on each parse, so nothing carries over from
        // an earlier template. It is created even when the nested object is absent, and in that
        // case optJSONObject hands null to its parseJson.
        adLogData.adTemplate = new AdTemplate();
        adLogData.adTemplate.parseJson(jsonObject.optJSONObject(StringDecoder.decode(new byte[]{}, 44)));
        // optJSONObject yields null when the key is missing or holds a non-object value such as a
        // string or number, so extraJson can end up null after a parse.
        adLogData.extraJson = jsonObject.optJSONObject(StringCodec.decode(new byte[]{}, 227));
        // optInt returns 0 for a missing key or a value that cannot be read as a number. A numeric
        // string such as "7" is converted, and a fractional number such as 7.9 is truncated to 7.
        adLogData.actionType = jsonObject.optInt(StringDecoder.decode(new byte[]{}, 20));
        adLogData.contentType = jsonObject.optInt(StringDecoder.decode(new byte[]{}, 239));
        adLogData.sceneType = jsonObject.optInt(StringCodec.decode(new byte[]{}, 154));
        adLogData.pageType = jsonObject.optInt(StringCodec.decode(new byte[]{}, 104));
        adLogData.elementType = jsonObject.optInt(StringCodec.decode(new byte[]{}, 135));
        adLogData.itemIndex = jsonObject.optInt(StringDecoder.decode(new byte[]{}, 126));
        // optString returns "" for a missing key and turns non-string values into their text, so a
        // number 12 becomes "12".
        adLogData.payload = jsonObject.optString(StringCodec.decode(new byte[]{}, 177));
        // Because the check compares text and not the JSON type, a genuine string value "null" is
        // also turned into "". Each string field below repeats this read-then-normalize pattern,
        // so none of them is left holding that text.
        if (JSONObject.NULL.toString().equals(adLogData.payload)) {
            adLogData.payload = "";
        }
        // optLong gives 0 when the key is absent. Combined with the writer's zero check, a
        // timestamp of 0 and a missing timestamp look the same once the record has been written
        // and read back.
        adLogData.eventTime = jsonObject.optLong(StringCodec.decode(new byte[]{}, 59));
        adLogData.retryCount = jsonObject.optInt(StringCodec.decode(new byte[]{}, 49));
        adLogData.duration = jsonObject.optLong(StringDecoder.decode(new byte[]{}, 145));
        adLogData.adnType = jsonObject.optInt(StringDecoder.decode(new byte[]{}, 219));
        adLogData.adnName = jsonObject.optString(StringDecoder.decode(new byte[]{}, 99));
        if (JSONObject.NULL.toString().equals(adLogData.adnName)) {
            adLogData.adnName = "";
        }
        adLogData.sourceId = jsonObject.optString(StringDecoder.decode(new byte[]{}, 134));
        if (JSONObject.NULL.toString().equals(adLogData.sourceId)) {
            adLogData.sourceId = "";
        }
        adLogData.sourceName = jsonObject.optString(StringDecoder.decode(new byte[]{}, 83));
        if (JSONObject.NULL.toString().equals(adLogData.sourceName)) {
            adLogData.sourceName = "";
        }
        adLogData.requestId = jsonObject.optString(StringCodec.decode(new byte[]{}, 183));
        if (JSONObject.NULL.toString().equals(adLogData.requestId)) {
            adLogData.requestId = "";
        }
        adLogData.requestCount = jsonObject.optInt(StringCodec.decode(new byte[]{}, 100));
        adLogData.responseCount = jsonObject.optInt(StringDecoder.decode(new byte[]{}, 177));
        adLogData.adnMaterialType = jsonObject.optInt(StringDecoder.decode(new byte[]{}, 6));
        adLogData.adnMaterialUrl = jsonObject.optString(StringDecoder.decode(new byte[]{}, 4));
        if (JSONObject.NULL.toString().equals(adLogData.adnMaterialUrl)) {
            adLogData.adnMaterialUrl = "";
        }
        adLogData.materialIndex = jsonObject.optInt(StringDecoder.decode(new byte[]{}, 11));
        adLogData.showType = jsonObject.optInt(StringCodec.decode(new byte[]{}, 200));
        adLogData.clickId = jsonObject.optString(StringCodec.decode(new byte[]{}, 215));
        if (JSONObject.NULL.toString().equals(adLogData.clickId)) {
            adLogData.clickId = "";
        }
        adLogData.clickArea = jsonObject.optInt(StringCodec.decode(new byte[]{}, 114));
        adLogData.clickUrl = jsonObject.optString(StringDecoder.decode(new byte[]{}, 117));
        if (JSONObject.NULL.toString().equals(adLogData.clickUrl)) {
            adLogData.clickUrl = "";
        }
        adLogData.clickResult = jsonObject.optInt(StringDecoder.decode(new byte[]{}, 76));
        adLogData.downloadSource = jsonObject.optInt(StringDecoder.decode(new byte[]{}, 75));
        adLogData.installStatus = jsonObject.optInt(StringCodec.decode(new byte[]{}, 64));
        adLogData.packageName = jsonObject.optString(StringDecoder.decode(new byte[]{}, 55));
        if (JSONObject.NULL.toString().equals(adLogData.packageName)) {
            adLogData.packageName = "";
        }
        adLogData.appName = jsonObject.optString(StringCodec.decode(new byte[]{}, 62));
        if (JSONObject.NULL.toString().equals(adLogData.appName)) {
            adLogData.appName = "";
        }
        adLogData.appVersionCode = jsonObject.optInt(StringCodec.decode(new byte[]{}, 99));
        adLogData.openStatus = jsonObject.optInt(StringCodec.decode(new byte[]{}, 84));
        adLogData.deepLinkUrl = jsonObject.optString(StringDecoder.decode(new byte[]{}, 56));
        if (JSONObject.NULL.toString().equals(adLogData.deepLinkUrl)) {
            adLogData.deepLinkUrl = "";
        }
        adLogData.landingPageUrl = jsonObject.optString(StringDecoder.decode(new byte[]{}, 97));
        if (JSONObject.NULL.toString().equals(adLogData.landingPageUrl)) {
            adLogData.landingPageUrl = "";
        }
        adLogData.landingPageType = jsonObject.optInt(StringCodec.decode(new byte[]{}, 121));
        adLogData.loadStatus = jsonObject.optInt(StringCodec.decode(new byte[]{}, 228));
        adLogData.loadTime = jsonObject.optLong(StringDecoder.decode(new byte[]{}, 241));
        adLogData.startTime = jsonObject.optLong(StringDecoder.decode(new byte[]{}, 231));
        adLogData.endTime = jsonObject.optLong(StringCodec.decode(new byte[]{}, 236));
        adLogData.playCount = jsonObject.optInt(StringDecoder.decode(new byte[]{}, 228));
        // playProgress and downloadProgress are stored exactly as read. No range such as 0 to 100
        // is enforced here, so a negative or oversized value passes through unchanged.
        adLogData.playProgress = jsonObject.optInt(StringDecoder.decode(new byte[]{}, 65));
        adLogData.downloadStatus = jsonObject.optInt(StringDecoder.decode(new byte[]{}, 235));
        adLogData.downloadProgress = jsonObject.optInt(StringCodec.decode(new byte[]{}, 145));
        // As with adTemplate, a new collector is allocated on every parse and filled from the
        // nested object, which may be null when the key is missing.
        adLogData.extraCollector = new AdLogExtra.AdLogExtraCollector();
        adLogData.extraCollector.parseJson(jsonObject.optJSONObject(StringDecoder.decode(new byte[]{}, 105)));
        adLogData.errorCode = jsonObject.optInt(StringCodec.decode(new byte[]{}, 42));
        adLogData.elapsedTime = jsonObject.optLong(StringDecoder.decode(new byte[]{}, 250));
        adLogData.volumeStatus = jsonObject.optInt(StringDecoder.decode(new byte[]{}, 119));
        adLogData.screenOrientation = jsonObject.optInt(StringCodec.decode(new byte[]{}, 254));
        adLogData.triggerType = jsonObject.optInt(StringDecoder.decode(new byte[]{}, 0));
        // optDouble falls back to NaN, not 0, when the key is missing or the value is not numeric.
        // So an absent bidPrice differs from the int and long fields, which default to 0.
        adLogData.bidPrice = jsonObject.optDouble(StringDecoder.decode(new byte[]{}, 144));
        adLogData.bidId = jsonObject.optString(StringCodec.decode(new byte[]{}, 222));
        if (JSONObject.NULL.toString().equals(adLogData.bidId)) {
            adLogData.bidId = "";
        }
        // bidResult, lossReason and adxResult are read as independent ints. No combination of them
        // is checked here, so a loss reason can be present alongside any bid result.
        adLogData.bidResult = jsonObject.optInt(StringCodec.decode(new byte[]{}, 251));
        adLogData.lossReason = jsonObject.optInt(StringCodec.decode(new byte[]{}, 156));
        adLogData.adxResult = jsonObject.optInt(StringDecoder.decode(new byte[]{}, 199));
        adLogData.winType = jsonObject.optInt(StringDecoder.decode(new byte[]{}, 224));
        adLogData.renderType = jsonObject.optInt(StringDecoder.decode(new byte[]{}, 122));
        adLogData.renderStatus = jsonObject.optInt(StringDecoder.decode(new byte[]{}, 124));
        adLogData.interactionType = jsonObject.optInt(StringDecoder.decode(new byte[]{}, 129));
        adLogData.closeType = jsonObject.optInt(StringCodec.decode(new byte[]{}, 211));
        // This is the last field read. The method returns nothing, so callers read the results
        // from adLogData itself.
        adLogData.closeReason = jsonObject.optString(StringCodec.decode(new byte[]{}, 44));
        if (JSONObject.NULL.toString().equals(adLogData.closeReason)) {
            adLogData.closeReason = "";
        }
    }

    // Zero numbers and null or empty strings are left out of the output.
    private static JSONObject fillJson(AdLogData adLogData, JSONObject jsonObject) {
        // With a null target a new object is created. Otherwise the caller's object is filled in
        // place and later returned, so any entries already in it stay alongside the new ones.
        if (jsonObject == null) {
            jsonObject = new JSONObject();
        }
        // Nested models are passed to JsonUtils.putJsonModel without a null check here. Whatever
        // happens for a null adTemplate is decided by that helper.
        JsonUtils.putJsonModel(jsonObject, StringDecoder.decode(new byte[]{}, 30), adLogData.adTemplate);
        // extraJson is likewise passed through whatever its value, unlike the scalar fields that
        // follow, which are filtered first.
        JsonUtils.putValue(jsonObject, StringCodec.decode(new byte[]{}, 137), adLogData.extraJson);
        // Scalars are written only when non-zero. For example, actionType 3 produces an entry and
        // actionType 0 produces none, so a later optInt read of that key falls back to 0 again.
        if (adLogData.actionType != 0) {
            JsonUtils.putValue(jsonObject, StringCodec.decode(new byte[]{}, 34), adLogData.actionType);
        }
        if (adLogData.contentType != 0) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode(new byte[]{}, 87), adLogData.contentType);
        }
        if (adLogData.sceneType != 0) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode(new byte[]{}, 91), adLogData.sceneType);
        }
        if (adLogData.pageType != 0) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode(new byte[]{}, 35), adLogData.pageType);
        }
        if (adLogData.elementType != 0) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode(new byte[]{}, 137), adLogData.elementType);
        }
        if (adLogData.itemIndex != 0) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode(new byte[]{}, 138), adLogData.itemIndex);
        }
        // Each string is copied to a local before the null and empty checks. A value of " " passes
        // both checks and is written, because only the exact empty string is dropped.
        String payload = adLogData.payload;
        if (payload != null && !payload.equals("")) {
            JsonUtils.putValue(jsonObject, StringCodec.decode(new byte[]{}, 221), adLogData.payload);
        }
        // Long fields use the same non-zero test, so a negative value such as -1 is still written
        // and only exactly 0 is left out.
        if (adLogData.eventTime != 0) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode(new byte[]{}, 55), adLogData.eventTime);
        }
        if (adLogData.retryCount != 0) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode(new byte[]{}, 94), adLogData.retryCount);
        }
        if (adLogData.duration != 0) {
            JsonUtils.putValue(jsonObject, StringCodec.decode(new byte[]{}, 69), adLogData.duration);
        }
        if (adLogData.adnType != 0) {
            JsonUtils.putValue(jsonObject, StringCodec.decode(new byte[]{}, 139), adLogData.adnType);
        }
        String adnName = adLogData.adnName;
        if (adnName != null && !adnName.equals("")) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode(new byte[]{}, 190), adLogData.adnName);
        }
        String sourceId = adLogData.sourceId;
        if (sourceId != null && !sourceId.equals("")) {
            JsonUtils.putValue(jsonObject, StringCodec.decode(new byte[]{}, 0), adLogData.sourceId);
        }
        String sourceName = adLogData.sourceName;
        if (sourceName != null && !sourceName.equals("")) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode(new byte[]{}, 238), adLogData.sourceName);
        }
        String requestId = adLogData.requestId;
        if (requestId != null && !requestId.equals("")) {
            JsonUtils.putValue(jsonObject, StringCodec.decode(new byte[]{}, 204), adLogData.requestId);
        }
        // requestCount and responseCount are tested separately, so the output may contain one
        // without the other. For example, requestCount 2 with responseCount 0 emits only
        // requestCount.
        if (adLogData.requestCount != 0) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode(new byte[]{}, 173), adLogData.requestCount);
        }
        if (adLogData.responseCount != 0) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode(new byte[]{}, 228), adLogData.responseCount);
        }
        if (adLogData.adnMaterialType != 0) {
            JsonUtils.putValue(jsonObject, StringCodec.decode(new byte[]{}, 14), adLogData.adnMaterialType);
        }
        String adnMaterialUrl = adLogData.adnMaterialUrl;
        if (adnMaterialUrl != null && !adnMaterialUrl.equals("")) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode(new byte[]{}, 147), adLogData.adnMaterialUrl);
        }
        if (adLogData.materialIndex != 0) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode(new byte[]{}, 252), adLogData.materialIndex);
        }
        if (adLogData.showType != 0) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode(new byte[]{}, 13), adLogData.showType);
        }
        String clickId = adLogData.clickId;
        if (clickId != null && !clickId.equals("")) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode(new byte[]{}, 113), adLogData.clickId);
        }
        if (adLogData.clickArea != 0) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode(new byte[]{}, 153), adLogData.clickArea);
        }
        String clickUrl = adLogData.clickUrl;
        if (clickUrl != null && !clickUrl.equals("")) {
            JsonUtils.putValue(jsonObject, StringCodec.decode(new byte[]{}, 210), adLogData.clickUrl);
        }
        if (adLogData.clickResult != 0) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode(new byte[]{}, 155), adLogData.clickResult);
        }
        if (adLogData.downloadSource != 0) {
            JsonUtils.putValue(jsonObject, StringCodec.decode(new byte[]{}, 159), adLogData.downloadSource);
        }
        if (adLogData.installStatus != 0) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode(new byte[]{}, 31), adLogData.installStatus);
        }
        String packageName = adLogData.packageName;
        if (packageName != null && !packageName.equals("")) {
            JsonUtils.putValue(jsonObject, StringCodec.decode(new byte[]{}, 98), adLogData.packageName);
        }
        String appName = adLogData.appName;
        if (appName != null && !appName.equals("")) {
            JsonUtils.putValue(jsonObject, StringCodec.decode(new byte[]{}, 27), adLogData.appName);
        }
        if (adLogData.appVersionCode != 0) {
            JsonUtils.putValue(jsonObject, StringCodec.decode(new byte[]{}, 130), adLogData.appVersionCode);
        }
        if (adLogData.openStatus != 0) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode(new byte[]{}, 238), adLogData.openStatus);
        }
        String deepLinkUrl = adLogData.deepLinkUrl;
        if (deepLinkUrl != null && !deepLinkUrl.equals("")) {
            JsonUtils.putValue(jsonObject, StringCodec.decode(new byte[]{}, 220), adLogData.deepLinkUrl);
        }
        String landingPageUrl = adLogData.landingPageUrl;
        if (landingPageUrl != null && !landingPageUrl.equals("")) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode(new byte[]{}, 213), adLogData.landingPageUrl);
        }
        if (adLogData.landingPageType != 0) {
            JsonUtils.putValue(jsonObject, StringCodec.decode(new byte[]{}, 176), adLogData.landingPageType);
        }
        if (adLogData.loadStatus != 0) {
            JsonUtils.putValue(jsonObject, StringCodec.decode(new byte[]{}, 202), adLogData.loadStatus);
        }
        // loadTime, startTime and endTime are each checked on their own. With startTime 1000 and
        // endTime 0, only startTime is emitted, and a reader then sees endTime as 0 through
        // optLong's default.
        if (adLogData.loadTime != 0) {
            JsonUtils.putValue(jsonObject, StringCodec.decode(new byte[]{}, 144), adLogData.loadTime);
        }
        if (adLogData.startTime != 0) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode(new byte[]{}, 176), adLogData.startTime);
        }
        if (adLogData.endTime != 0) {
            JsonUtils.putValue(jsonObject, StringCodec.decode(new byte[]{}, 65), adLogData.endTime);
        }
        if (adLogData.playCount != 0) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode(new byte[]{}, 22), adLogData.playCount);
        }
        if (adLogData.playProgress != 0) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode(new byte[]{}, 99), adLogData.playProgress);
        }
        if (adLogData.downloadStatus != 0) {
            JsonUtils.putValue(jsonObject, StringCodec.decode(new byte[]{}, 116), adLogData.downloadStatus);
        }
        if (adLogData.downloadProgress != 0) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode(new byte[]{}, 110), adLogData.downloadProgress);
        }
        // extraCollector goes through putJsonModel unconditionally, in the same way as adTemplate
        // near the top, without the zero filtering applied to scalars.
        JsonUtils.putJsonModel(jsonObject, StringDecoder.decode(new byte[]{}, 30), adLogData.extraCollector);
        if (adLogData.errorCode != 0) {
            JsonUtils.putValue(jsonObject, StringCodec.decode(new byte[]{}, 29), adLogData.errorCode);
        }
        if (adLogData.elapsedTime != 0) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode(new byte[]{}, 111), adLogData.elapsedTime);
        }
        if (adLogData.volumeStatus != 0) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode(new byte[]{}, 17), adLogData.volumeStatus);
        }
        if (adLogData.screenOrientation != 0) {
            JsonUtils.putValue(jsonObject, StringCodec.decode(new byte[]{}, 167), adLogData.screenOrientation);
        }
        if (adLogData.triggerType != 0) {
            JsonUtils.putValue(jsonObject, StringCodec.decode(new byte[]{}, 24), adLogData.triggerType);
        }
        // The double is compared with exact equality, so only 0.0 is skipped, along with -0.0,
        // which compares equal to it. A price of 0.01 is written.
        if (adLogData.bidPrice != 0.0d) {
            JsonUtils.putValue(jsonObject, StringCodec.decode(new byte[]{}, 31), adLogData.bidPrice);
        }
        String bidId = adLogData.bidId;
        if (bidId != null && !bidId.equals("")) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode(new byte[]{}, 243), adLogData.bidId);
        }
        if (adLogData.bidResult != 0) {
            JsonUtils.putValue(jsonObject, StringCodec.decode(new byte[]{}, 121), adLogData.bidResult);
        }
        if (adLogData.lossReason != 0) {
            JsonUtils.putValue(jsonObject, StringCodec.decode(new byte[]{}, 239), adLogData.lossReason);
        }
        if (adLogData.adxResult != 0) {
            JsonUtils.putValue(jsonObject, StringCodec.decode(new byte[]{}, 206), adLogData.adxResult);
        }
        if (adLogData.winType != 0) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode(new byte[]{}, 50), adLogData.winType);
        }
        if (adLogData.renderType != 0) {
            JsonUtils.putValue(jsonObject, StringCodec.decode(new byte[]{}, 213), adLogData.renderType);
        }
        if (adLogData.renderStatus != 0) {
            JsonUtils.putValue(jsonObject, StringCodec.decode(new byte[]{}, 208), adLogData.renderStatus);
        }
        if (adLogData.interactionType != 0) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode(new byte[]{}, 215), adLogData.interactionType);
        }
        if (adLogData.closeType != 0) {
            JsonUtils.putValue(jsonObject, StringCodec.decode(new byte[]{}, 219), adLogData.closeType);
        }
        // This is the last optional field. An empty or null closeReason is dropped like the other
        // strings.
        String closeReason = adLogData.closeReason;
        if (closeReason != null && !closeReason.equals("")) {
            JsonUtils.putValue(jsonObject, StringCodec.decode(new byte[]{}, 60), adLogData.closeReason);
        }
        // The same object that was filled is returned, so a caller that passed its own JSONObject
        // can ignore the return value.
        return jsonObject;
    }
}
