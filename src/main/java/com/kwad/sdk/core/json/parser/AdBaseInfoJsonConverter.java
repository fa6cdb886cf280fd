/*
 * Converts an ad's base-info model to and from a JSON object, field by field, for the SDK's JSON
 * parser interface. The two public methods cast the generic model to AdInfo.AdBaseInfo and hand
 * off to a private reader or writer. Every JSON key comes from a StringDecoder or TextDecoder call
 * instead of a literal, so a key can only be found by the decoder call on its line. Reading fills
 * scalar fields with org.json defaults and builds the nested image-size, A/B-parameter and H5
 * config objects. Writing mostly leaves out zero, false and empty values, but always writes the
 * list, nested-model and cache-setting keys.
 */
package com.kwad.sdk.core.json.parser;

import app.codec.text.strings.StringDecoder;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.core.response.model.ABParams;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.utils.JsonUtils;
import com.strings.codec.text.TextDecoder;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Stateless: it keeps no fields, so one instance can serve any number of models and calls.
 */
public final class AdBaseInfoJsonConverter implements JsonParser2 {
    /**
     * The cast means any model that is not an AdInfo.AdBaseInfo fails with a ClassCastException
     * before any field is read.
     */
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject json) {
        parseAdBaseInfo((AdInfo.AdBaseInfo) jsonModel, json);
    }

    /**
     * Returns the object from toJsonAdBaseInfo, which is the caller's json when it is non-null and
     * a new object when it is null.
     */
    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject json) {
        return toJsonAdBaseInfo((AdInfo.AdBaseInfo) jsonModel, json);
    }

    /**
     * Overwrites fields on info in place and returns nothing. Keys missing from json do not leave
     * old values: optInt, optLong and optBoolean give 0 or false, and optString gives an empty
     * string. Reading the same info twice therefore replaces every field it touches.
     */
    private static void parseAdBaseInfo(AdInfo.AdBaseInfo info, JSONObject json) {
        // A null json returns at once and leaves every field of info as it was, unlike
        // toJsonAdBaseInfo, which makes a new object for a null argument.
        if (json == null) {
            return;
        }
        // optLong also converts numeric strings, so a value sent as "42" in quotes still gives
        // 42L. A value that cannot be read as a number gives 0.
        info.creativeId = json.optLong(TextDecoder.decode(new byte[]{}, 251));
        info.adSourceType = json.optInt(StringDecoder.decode(new byte[]{}, 33));
        // On Android's org.json, optString turns a JSON null into the text "null".
        info.liveStreamId = json.optString(StringDecoder.decode(new byte[]{}, 44));
        // This check maps that "null" text back to an empty string, so { key: null } and a missing
        // key both give "". It also turns a real string value "null" into "". The same pattern
        // follows each optString call below.
        if (JSONObject.NULL.toString().equals(info.liveStreamId)) {
            info.liveStreamId = "";
        }
        info.roiType = json.optInt(TextDecoder.decode(new byte[]{}, 150));
        info.liveDisplayWatchingCount = json.optLong(TextDecoder.decode(new byte[]{}, 130));
        info.universeLiveType = json.optInt(StringDecoder.decode(new byte[]{}, 3));
        info.viewCount = json.optLong(TextDecoder.decode(new byte[]{}, 11));
        info.sdkExtraData = json.optString(TextDecoder.decode(new byte[]{}, 107));
        if (JSONObject.NULL.toString().equals(info.sdkExtraData)) {
            info.sdkExtraData = "";
        }
        info.adDescription = json.optString(TextDecoder.decode(new byte[]{}, 210));
        if (JSONObject.NULL.toString().equals(info.adDescription)) {
            info.adDescription = "";
        }
        info.installAppLabel = json.optString(StringDecoder.decode(new byte[]{}, 150));
        if (JSONObject.NULL.toString().equals(info.installAppLabel)) {
            info.installAppLabel = "";
        }
        info.openAppLabel = json.optString(TextDecoder.decode(new byte[]{}, 154));
        if (JSONObject.NULL.toString().equals(info.openAppLabel)) {
            info.openAppLabel = "";
        }
        info.adMarkIcon = json.optString(StringDecoder.decode(new byte[]{}, 41));
        if (JSONObject.NULL.toString().equals(info.adMarkIcon)) {
            info.adMarkIcon = "";
        }
        info.adGrayMarkIcon = json.optString(TextDecoder.decode(new byte[]{}, 176));
        if (JSONObject.NULL.toString().equals(info.adGrayMarkIcon)) {
            info.adGrayMarkIcon = "";
        }
        info.adSourceDescription = json.optString(TextDecoder.decode(new byte[]{}, 223));
        if (JSONObject.NULL.toString().equals(info.adSourceDescription)) {
            info.adSourceDescription = "";
        }
        info.adOperationType = json.optInt(TextDecoder.decode(new byte[]{}, 169));
        info.adActionDescription = json.optString(StringDecoder.decode(new byte[]{}, 141));
        if (JSONObject.NULL.toString().equals(info.adActionDescription)) {
            info.adActionDescription = "";
        }
        info.adActionBarColor = json.optString(StringDecoder.decode(new byte[]{}, 12));
        if (JSONObject.NULL.toString().equals(info.adActionBarColor)) {
            info.adActionBarColor = "";
        }
        info.adShowDuration = json.optInt(TextDecoder.decode(new byte[]{}, 47));
        info.appName = json.optString(TextDecoder.decode(new byte[]{}, 177));
        if (JSONObject.NULL.toString().equals(info.appName)) {
            info.appName = "";
        }
        info.realAppName = json.optString(TextDecoder.decode(new byte[]{}, 16));
        if (JSONObject.NULL.toString().equals(info.realAppName)) {
            info.realAppName = "";
        }
        info.appIconUrl = json.optString(TextDecoder.decode(new byte[]{}, 132));
        if (JSONObject.NULL.toString().equals(info.appIconUrl)) {
            info.appIconUrl = "";
        }
        info.appPackageName = json.optString(TextDecoder.decode(new byte[]{}, 194));
        if (JSONObject.NULL.toString().equals(info.appPackageName)) {
            info.appPackageName = "";
        }
        info.appScore = json.optInt(TextDecoder.decode(new byte[]{}, 144));
        info.appDownloadCountDesc = json.optString(TextDecoder.decode(new byte[]{}, 87));
        if (JSONObject.NULL.toString().equals(info.appDownloadCountDesc)) {
            info.appDownloadCountDesc = "";
        }
        info.appCategory = json.optString(StringDecoder.decode(new byte[]{}, 170));
        if (JSONObject.NULL.toString().equals(info.appCategory)) {
            info.appCategory = "";
        }
        info.appVersion = json.optString(TextDecoder.decode(new byte[]{}, 254));
        if (JSONObject.NULL.toString().equals(info.appVersion)) {
            info.appVersion = "";
        }
        info.corporationName = json.optString(TextDecoder.decode(new byte[]{}, 236));
        if (JSONObject.NULL.toString().equals(info.corporationName)) {
            info.corporationName = "";
        }
        info.packageSize = json.optLong(StringDecoder.decode(new byte[]{}, 184));
        // A new list is made on every parse, so image URLs from an earlier parse never carry over.
        // The list is empty, not null, when the array key is missing.
        info.appImageUrl = new ArrayList<>();
        // optJSONArray gives null when the key is missing or its value is not an array. In that
        // case the loop is skipped and the list stays empty.
        JSONArray imageUrls = json.optJSONArray(StringDecoder.decode(new byte[]{}, 157));
        if (imageUrls != null) {
            for (int i = 0; i < imageUrls.length(); i++) {
                // Elements are kept in array order. Each must be a string or JSON-less null for
                // the cast to work; a number or nested object in the array throws
                // ClassCastException out of this method.
                info.appImageUrl.add((String) imageUrls.opt(i));
            }
        }
        // The MaterialSize is attached to info before it parses, so info.appImageSize is set even
        // when the nested object is missing or has no fields.
        AdInfo.MaterialSize materialSize = new AdInfo.MaterialSize();
        info.appImageSize = materialSize;
        materialSize.parseJson(json.optJSONObject(StringDecoder.decode(new byte[]{}, 57)));
        info.appDescription = json.optString(StringDecoder.decode(new byte[]{}, 166));
        if (JSONObject.NULL.toString().equals(info.appDescription)) {
            info.appDescription = "";
        }
        info.enableSkipAd = json.optInt(StringDecoder.decode(new byte[]{}, 143));
        // Unlike most ints here, the four cache settings use a non-zero fallback parsed from a
        // decoded string when the key is missing or not numeric. These four values are also
        // written back unconditionally by toJsonAdBaseInfo.
        info.adCacheSwitch = json.optInt(TextDecoder.decode(new byte[]{}, 125), new Integer(TextDecoder.decode(new byte[]{}, 126)).intValue());
        info.adCacheSecond = json.optLong(TextDecoder.decode(new byte[]{}, 143), new Long(TextDecoder.decode(new byte[]{}, 151)).longValue());
        info.adCacheStrategy = json.optInt(StringDecoder.decode(new byte[]{}, 202), new Integer(TextDecoder.decode(new byte[]{}, 173)).intValue());
        info.adCacheSize = json.optInt(StringDecoder.decode(new byte[]{}, 235), new Integer(StringDecoder.decode(new byte[]{}, 208)).intValue());
        info.adRolloutSize = json.optInt(StringDecoder.decode(new byte[]{}, 209));
        info.skipSecond = json.optInt(StringDecoder.decode(new byte[]{}, 74));
        info.ecpm = json.optInt(TextDecoder.decode(new byte[]{}, 144));
        info.videoPlayedNS = json.optString(TextDecoder.decode(new byte[]{}, 165));
        if (JSONObject.NULL.toString().equals(info.videoPlayedNS)) {
            info.videoPlayedNS = "";
        }
        info.videoPlayedNSConfig = json.optString(TextDecoder.decode(new byte[]{}, 139));
        if (JSONObject.NULL.toString().equals(info.videoPlayedNSConfig)) {
            info.videoPlayedNSConfig = "";
        }
        info.productName = json.optString(TextDecoder.decode(new byte[]{}, 174));
        if (JSONObject.NULL.toString().equals(info.productName)) {
            info.productName = "";
        }
        // A fresh ABParams is set before parsing, so it is never null after this method, even if
        // parsing fails. The toJson path depends on this.
        info.mABParams = new ABParams();
        try {
            // The value is read as a string and parsed again. optString returns a nested object as
            // its JSON text, so both a string-encoded object and a real object parse. A missing
            // key gives "", and new JSONObject("") throws. The catch then keeps the empty
            // ABParams.
            info.mABParams.parseJson(new JSONObject(json.optString(StringDecoder.decode(new byte[]{}, 207))));
        } catch (Exception e) {
            // ignored
        }
        info.showUrl = json.optString(TextDecoder.decode(new byte[]{}, 241));
        if (JSONObject.NULL.toString().equals(info.showUrl)) {
            info.showUrl = "";
        }
        info.clickUrl = json.optString(StringDecoder.decode(new byte[]{}, 31));
        if (JSONObject.NULL.toString().equals(info.clickUrl)) {
            info.clickUrl = "";
        }
        info.convUrl = json.optString(StringDecoder.decode(new byte[]{}, 157));
        if (JSONObject.NULL.toString().equals(info.convUrl)) {
            info.convUrl = "";
        }
        info.adAttributeType = json.optInt(StringDecoder.decode(new byte[]{}, 60));
        // The H5Config is set before its parse, like appImageSize, so apiExpParam is non-null
        // after this method. Its handling of a null nested object is up to H5Config.parseJson.
        info.apiExpParam = new AdInfo.H5Config();
        info.apiExpParam.parseJson(json.optJSONObject(StringDecoder.decode(new byte[]{}, 116)));
        info.taskType = json.optInt(StringDecoder.decode(new byte[]{}, 42));
        info.campaignType = json.optInt(TextDecoder.decode(new byte[]{}, 187));
        info.itemType = json.optInt(TextDecoder.decode(new byte[]{}, 69));
        info.industryFirstLevelId = json.optInt(TextDecoder.decode(new byte[]{}, 172));
        // optBoolean also accepts the strings "true" and "false". Any other value or a missing key
        // gives false.
        info.extraClickReward = json.optBoolean(TextDecoder.decode(new byte[]{}, 236));
        info.enableClientProofreadTime = json.optBoolean(TextDecoder.decode(new byte[]{}, 19));
    }

    /**
     * Writes each field under its key and returns json. Numbers equal to 0, false booleans and
     * null or empty strings are skipped, and the reader turns a missing key back into those same
     * defaults. Keys that are not written keep whatever value the caller's json already had.
     */
    private static JSONObject toJsonAdBaseInfo(AdInfo.AdBaseInfo info, JSONObject json) {
        // A null argument gets a fresh object, so callers may pass null and use the returned
        // object.
        if (json == null) {
            json = new JSONObject();
        }
        long creativeId = info.creativeId;
        // Only non-zero values are written. For example, creativeId 0 adds no key, while 12345 is
        // stored as a long under the decoded key.
        if (creativeId != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 226), creativeId);
        }
        int adSourceType = info.adSourceType;
        if (adSourceType != 0) {
            JsonUtils.putValue(json, TextDecoder.decode(new byte[]{}, 25), adSourceType);
        }
        String liveStreamId = info.liveStreamId;
        // Both null and "" are skipped, so the blank string made by the reader's "null" mapping
        // never goes back out as a key.
        if (!(liveStreamId == null || liveStreamId.equals(""))) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 100), info.liveStreamId);
        }
        int roiType = info.roiType;
        if (roiType != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 171), roiType);
        }
        long liveDisplayWatchingCount = info.liveDisplayWatchingCount;
        if (liveDisplayWatchingCount != 0) {
            JsonUtils.putValue(json, TextDecoder.decode(new byte[]{}, 220), liveDisplayWatchingCount);
        }
        int universeLiveType = info.universeLiveType;
        if (universeLiveType != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 31), universeLiveType);
        }
        long viewCount = info.viewCount;
        if (viewCount != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 233), viewCount);
        }
        String sdkExtraData = info.sdkExtraData;
        if (!(sdkExtraData == null || sdkExtraData.equals(""))) {
            JsonUtils.putValue(json, TextDecoder.decode(new byte[]{}, 199), info.sdkExtraData);
        }
        String adDescription = info.adDescription;
        if (!(adDescription == null || adDescription.equals(""))) {
            JsonUtils.putValue(json, TextDecoder.decode(new byte[]{}, 143), info.adDescription);
        }
        String installAppLabel = info.installAppLabel;
        if (!(installAppLabel == null || installAppLabel.equals(""))) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 173), info.installAppLabel);
        }
        String openAppLabel = info.openAppLabel;
        if (!(openAppLabel == null || openAppLabel.equals(""))) {
            JsonUtils.putValue(json, TextDecoder.decode(new byte[]{}, 107), info.openAppLabel);
        }
        String adMarkIcon = info.adMarkIcon;
        if (!(adMarkIcon == null || adMarkIcon.equals(""))) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 85), info.adMarkIcon);
        }
        String adGrayMarkIcon = info.adGrayMarkIcon;
        if (!(adGrayMarkIcon == null || adGrayMarkIcon.equals(""))) {
            JsonUtils.putValue(json, TextDecoder.decode(new byte[]{}, 90), info.adGrayMarkIcon);
        }
        String adSourceDescription = info.adSourceDescription;
        if (!(adSourceDescription == null || adSourceDescription.equals(""))) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 101), info.adSourceDescription);
        }
        int adOperationType = info.adOperationType;
        if (adOperationType != 0) {
            JsonUtils.putValue(json, TextDecoder.decode(new byte[]{}, 28), adOperationType);
        }
        String adActionDescription = info.adActionDescription;
        if (!(adActionDescription == null || adActionDescription.equals(""))) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 13), info.adActionDescription);
        }
        String adActionBarColor = info.adActionBarColor;
        if (!(adActionBarColor == null || adActionBarColor.equals(""))) {
            JsonUtils.putValue(json, TextDecoder.decode(new byte[]{}, 105), info.adActionBarColor);
        }
        int adShowDuration = info.adShowDuration;
        if (adShowDuration != 0) {
            JsonUtils.putValue(json, TextDecoder.decode(new byte[]{}, 175), adShowDuration);
        }
        String appName = info.appName;
        if (!(appName == null || appName.equals(""))) {
            JsonUtils.putValue(json, TextDecoder.decode(new byte[]{}, 235), info.appName);
        }
        String realAppName = info.realAppName;
        if (!(realAppName == null || realAppName.equals(""))) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 149), info.realAppName);
        }
        String appIconUrl = info.appIconUrl;
        if (!(appIconUrl == null || appIconUrl.equals(""))) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 119), info.appIconUrl);
        }
        String appPackageName = info.appPackageName;
        if (!(appPackageName == null || appPackageName.equals(""))) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 92), info.appPackageName);
        }
        int appScore = info.appScore;
        if (appScore != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 130), appScore);
        }
        String appDownloadCountDesc = info.appDownloadCountDesc;
        if (!(appDownloadCountDesc == null || appDownloadCountDesc.equals(""))) {
            JsonUtils.putValue(json, TextDecoder.decode(new byte[]{}, 88), info.appDownloadCountDesc);
        }
        String appCategory = info.appCategory;
        if (!(appCategory == null || appCategory.equals(""))) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 36), info.appCategory);
        }
        String appVersion = info.appVersion;
        if (!(appVersion == null || appVersion.equals(""))) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 147), info.appVersion);
        }
        String corporationName = info.corporationName;
        if (!(corporationName == null || corporationName.equals(""))) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 254), info.corporationName);
        }
        long packageSize = info.packageSize;
        if (packageSize != 0) {
            JsonUtils.putValue(json, TextDecoder.decode(new byte[]{}, 165), packageSize);
        }
        // The image URL list is written even when it is empty; no null or size check is made here.
        JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 241), info.appImageUrl);
        // appImageSize is passed to putModel with no null check; how a null model is handled is up
        // to JsonUtils.
        JsonUtils.putModel(json, TextDecoder.decode(new byte[]{}, 146), info.appImageSize);
        String appDescription = info.appDescription;
        if (!(appDescription == null || appDescription.equals(""))) {
            JsonUtils.putValue(json, TextDecoder.decode(new byte[]{}, 72), info.appDescription);
        }
        int enableSkipAd = info.enableSkipAd;
        if (enableSkipAd != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 73), enableSkipAd);
        }
        // The four cache settings are always written, even at 0, because the reader falls back to
        // non-zero defaults. Leaving out a 0 would turn it into that default on the next read.
        JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 37), info.adCacheSwitch);
        JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 26), info.adCacheSecond);
        JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 78), info.adCacheStrategy);
        JsonUtils.putValue(json, TextDecoder.decode(new byte[]{}, 155), info.adCacheSize);
        int adRolloutSize = info.adRolloutSize;
        if (adRolloutSize != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 78), adRolloutSize);
        }
        int skipSecond = info.skipSecond;
        if (skipSecond != 0) {
            JsonUtils.putValue(json, TextDecoder.decode(new byte[]{}, 226), skipSecond);
        }
        int ecpm = info.ecpm;
        if (ecpm != 0) {
            JsonUtils.putValue(json, TextDecoder.decode(new byte[]{}, 114), ecpm);
        }
        String videoPlayedNS = info.videoPlayedNS;
        if (!(videoPlayedNS == null || videoPlayedNS.equals(""))) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 35), info.videoPlayedNS);
        }
        String videoPlayedNSConfig = info.videoPlayedNSConfig;
        if (!(videoPlayedNSConfig == null || videoPlayedNSConfig.equals(""))) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 225), info.videoPlayedNSConfig);
        }
        String productName = info.productName;
        if (!(productName == null || productName.equals(""))) {
            JsonUtils.putValue(json, TextDecoder.decode(new byte[]{}, 139), info.productName);
        }
        // mABParams must be non-null here, or toJson() throws a NullPointerException. It is stored
        // as JSON text, not as a nested object, which matches the string the reader parses.
        JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 116), info.mABParams.toJson().toString());
        String showUrl = info.showUrl;
        if (!(showUrl == null || showUrl.equals(""))) {
            JsonUtils.putValue(json, TextDecoder.decode(new byte[]{}, 13), info.showUrl);
        }
        String clickUrl = info.clickUrl;
        if (!(clickUrl == null || clickUrl.equals(""))) {
            JsonUtils.putValue(json, TextDecoder.decode(new byte[]{}, 42), info.clickUrl);
        }
        String convUrl = info.convUrl;
        if (!(convUrl == null || convUrl.equals(""))) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 22), info.convUrl);
        }
        int adAttributeType = info.adAttributeType;
        if (adAttributeType != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 113), adAttributeType);
        }
        // Like appImageSize, the H5 config model is always passed to putModel, whether or not it
        // holds any data.
        JsonUtils.putModel(json, StringDecoder.decode(new byte[]{}, 12), info.apiExpParam);
        int taskType = info.taskType;
        if (taskType != 0) {
            JsonUtils.putValue(json, TextDecoder.decode(new byte[]{}, 172), taskType);
        }
        int campaignType = info.campaignType;
        if (campaignType != 0) {
            JsonUtils.putValue(json, TextDecoder.decode(new byte[]{}, 119), campaignType);
        }
        int itemType = info.itemType;
        if (itemType != 0) {
            JsonUtils.putValue(json, TextDecoder.decode(new byte[]{}, 26), itemType);
        }
        int industryFirstLevelId = info.industryFirstLevelId;
        if (industryFirstLevelId != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 148), industryFirstLevelId);
        }
        boolean extraClickReward = info.extraClickReward;
        // Only true is written, because a missing key already reads back as false.
        if (extraClickReward) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 28), extraClickReward);
        }
        boolean enableClientProofreadTime = info.enableClientProofreadTime;
        if (enableClientProofreadTime) {
            JsonUtils.putValue(json, TextDecoder.decode(new byte[]{}, 225), enableClientProofreadTime);
        }
        // The same object that was filled in, which is the caller's own json when one was passed
        // in.
        return json;
    }
}
