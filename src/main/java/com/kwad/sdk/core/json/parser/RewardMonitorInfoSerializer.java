/*
 * Converts a RewardMonitorInfo to and from an org.json JSONObject, one field per key, with each
 * key produced by a TextDecoder or StringDecoder call at the point of use. fromJson and toJson
 * cast the model and pass it to the private static readFields or writeFields. readFields assigns
 * every field from opt* lookups, so a missing key resets that field to 0, false or "". writeFields
 * emits only fields that differ from those defaults, so a default value is left out on write and
 * comes back as the same default on read.
 */
package com.kwad.sdk.core.json.parser;

import strguard.runtime.text.codec.decode.StringDecoder;

import com.kwad.components.ad.reward.monitor.RewardMonitorInfo;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.utils.JsonUtils;
import com.textguard.runtime.codec.TextDecoder;

import org.json.JSONObject;

/**
 * Has no fields, so one instance can serve any number of calls from any caller; all real work is
 * in the two static helpers.
 */
public final class RewardMonitorInfoSerializer implements JsonParser2 {
    @Override
    public final void fromJson(JsonModel jsonModel, JSONObject jsonObject) {
        // The cast throws ClassCastException for any other JsonModel type. The model is filled in
        // place and nothing is returned.
        readFields((RewardMonitorInfo) jsonModel, jsonObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jsonObject) {
        // Returns what writeFields returns: the caller's JSONObject when it is non-null, otherwise
        // a newly created one.
        return writeFields((RewardMonitorInfo) jsonModel, jsonObject);
    }

    /**
     * Assigns every listed field, whether or not its key is present. A value already set on the
     * model is lost when the key is absent: loadType 5 becomes 0 if the object lacks that key.
     */
    private static void readFields(RewardMonitorInfo rewardMonitorInfo, JSONObject jsonObject) {
        // A null object leaves the model untouched. An empty JSONObject instead resets every field
        // to 0, false or "".
        if (jsonObject == null) {
            return;
        }
        // optInt converts what it finds. A stored double 3.7 gives 3, a numeric string is parsed,
        // and a missing or non-numeric value gives 0.
        rewardMonitorInfo.loadType = jsonObject.optInt(TextDecoder.decode(new byte[]{}, 78));
        rewardMonitorInfo.loadStatus = jsonObject.optInt(StringDecoder.decode(new byte[]{}, 7));
        rewardMonitorInfo.adCount = jsonObject.optInt(TextDecoder.decode(new byte[]{}, 170));
        // Durations, sizes and ids use optLong, so they keep 64-bit range. A missing key yields
        // 0L.
        rewardMonitorInfo.loadDataDuration = jsonObject.optLong(TextDecoder.decode(new byte[]{}, 106));
        rewardMonitorInfo.downloadDuration = jsonObject.optLong(TextDecoder.decode(new byte[]{}, 152));
        rewardMonitorInfo.totalDuration = jsonObject.optLong(StringDecoder.decode(new byte[]{}, 55));
        rewardMonitorInfo.downloadType = jsonObject.optInt(TextDecoder.decode(new byte[]{}, 177));
        rewardMonitorInfo.downloadSize = jsonObject.optLong(StringDecoder.decode(new byte[]{}, 65));
        rewardMonitorInfo.creativeId = jsonObject.optLong(StringDecoder.decode(new byte[]{}, 206));
        // optString returns "" for a missing key, but for an explicit JSON null it returns the
        // text "null", which the next check handles.
        rewardMonitorInfo.videoUrl = jsonObject.optString(TextDecoder.decode(new byte[]{}, 63));
        // Maps the text of JSONObject.NULL to "", so the field never holds that text. A genuine
        // string value "null" is also turned into "".
        if (JSONObject.NULL.toString().equals(rewardMonitorInfo.videoUrl)) {
            rewardMonitorInfo.videoUrl = "";
        }
        rewardMonitorInfo.videoDuration = jsonObject.optLong(TextDecoder.decode(new byte[]{}, 70));
        rewardMonitorInfo.dataLoadInterval = jsonObject.optLong(TextDecoder.decode(new byte[]{}, 59));
        rewardMonitorInfo.dataDownloadInterval = jsonObject.optLong(TextDecoder.decode(new byte[]{}, 27));
        rewardMonitorInfo.adSceneType = jsonObject.optInt(StringDecoder.decode(new byte[]{}, 188));
        rewardMonitorInfo.renderDuration = jsonObject.optLong(TextDecoder.decode(new byte[]{}, 195));
        rewardMonitorInfo.currentDuration = jsonObject.optLong(StringDecoder.decode(new byte[]{}, 241));
        rewardMonitorInfo.pageStatus = jsonObject.optInt(TextDecoder.decode(new byte[]{}, 27));
        // Gets the same treatment of null and missing values as videoUrl, ending as "" in both
        // cases.
        rewardMonitorInfo.subStage = jsonObject.optString(StringDecoder.decode(new byte[]{}, 173));
        if (JSONObject.NULL.toString().equals(rewardMonitorInfo.subStage)) {
            rewardMonitorInfo.subStage = "";
        }
        // launchFrom follows the same null-to-empty rule.
        rewardMonitorInfo.launchFrom = jsonObject.optString(StringDecoder.decode(new byte[]{}, 124));
        if (JSONObject.NULL.toString().equals(rewardMonitorInfo.launchFrom)) {
            rewardMonitorInfo.launchFrom = "";
        }
        rewardMonitorInfo.rewardType = jsonObject.optInt(TextDecoder.decode(new byte[]{}, 24));
        rewardMonitorInfo.taskType = jsonObject.optInt(StringDecoder.decode(new byte[]{}, 150));
        rewardMonitorInfo.taskStep = jsonObject.optInt(StringDecoder.decode(new byte[]{}, 42));
        rewardMonitorInfo.posId = jsonObject.optLong(TextDecoder.decode(new byte[]{}, 82));
        rewardMonitorInfo.materialType = jsonObject.optInt(StringDecoder.decode(new byte[]{}, 21));
        // materialRenderType is a string even though the other type fields are ints, so it also
        // needs the null-to-empty step.
        rewardMonitorInfo.materialRenderType = jsonObject.optString(StringDecoder.decode(new byte[]{}, 134));
        if (JSONObject.NULL.toString().equals(rewardMonitorInfo.materialRenderType)) {
            rewardMonitorInfo.materialRenderType = "";
        }
        rewardMonitorInfo.operationType = jsonObject.optInt(StringDecoder.decode(new byte[]{}, 63));
        rewardMonitorInfo.tkRenderType = jsonObject.optInt(StringDecoder.decode(new byte[]{}, 250));
        // callbackType is likewise read as a string and cleaned the same way.
        rewardMonitorInfo.callbackType = jsonObject.optString(TextDecoder.decode(new byte[]{}, 192));
        if (JSONObject.NULL.toString().equals(rewardMonitorInfo.callbackType)) {
            rewardMonitorInfo.callbackType = "";
        }
        // optBoolean yields false for a missing key or an unrecognised value. It accepts a real
        // boolean or the string "true" or "false" in any letter case.
        rewardMonitorInfo.enableRewardLayoutOptimise = jsonObject.optBoolean(StringDecoder.decode(new byte[]{}, 161));
        rewardMonitorInfo.enableFullscreenLayoutOptimise = jsonObject.optBoolean(TextDecoder.decode(new byte[]{}, 115));
        rewardMonitorInfo.rewardTaskType = jsonObject.optInt(StringDecoder.decode(new byte[]{}, 16));
        rewardMonitorInfo.fraudVerifyType = jsonObject.optInt(StringDecoder.decode(new byte[]{}, 195));
        rewardMonitorInfo.fraudVerifyCode = jsonObject.optInt(StringDecoder.decode(new byte[]{}, 35));
        // The last string field. A JSON null here ends as "" too, so all six string fields read
        // back as non-null.
        rewardMonitorInfo.interceptReason = jsonObject.optString(TextDecoder.decode(new byte[]{}, 49));
        if (JSONObject.NULL.toString().equals(rewardMonitorInfo.interceptReason)) {
            rewardMonitorInfo.interceptReason = "";
        }
    }

    /**
     * Writes only non-default values: non-zero numbers, true booleans, and strings that are
     * neither null nor empty. Read back through readFields, omitted keys turn into the same
     * defaults, so adCount 0 is not written and is read as 0.
     */
    private static JSONObject writeFields(
            RewardMonitorInfo rewardMonitorInfo, JSONObject jsonObject) {
        // A null target gets a fresh object. Otherwise the caller's object is written into and
        // returned, and any keys it already had are not removed here.
        if (jsonObject == null) {
            jsonObject = new JSONObject();
        }
        // The test is != 0, so negative values are written. loadType -1 produces an entry, while 0
        // produces none.
        if (rewardMonitorInfo.loadType != 0) {
            JsonUtils.putValue(jsonObject,
                    TextDecoder.decode(new byte[]{}, 201),
                    rewardMonitorInfo.loadType);
        }
        if (rewardMonitorInfo.loadStatus != 0) {
            JsonUtils.putValue(jsonObject,
                    StringDecoder.decode(new byte[]{}, 231),
                    rewardMonitorInfo.loadStatus);
        }
        if (rewardMonitorInfo.adCount != 0) {
            JsonUtils.putValue(jsonObject,
                    TextDecoder.decode(new byte[]{}, 81),
                    rewardMonitorInfo.adCount);
        }
        // The long fields use the same zero test. A duration of 0 ms is treated as unset and is
        // left out.
        if (rewardMonitorInfo.loadDataDuration != 0) {
            JsonUtils.putValue(jsonObject,
                    TextDecoder.decode(new byte[]{}, 8),
                    rewardMonitorInfo.loadDataDuration);
        }
        if (rewardMonitorInfo.downloadDuration != 0) {
            JsonUtils.putValue(jsonObject,
                    TextDecoder.decode(new byte[]{}, 91),
                    rewardMonitorInfo.downloadDuration);
        }
        if (rewardMonitorInfo.totalDuration != 0) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode(new byte[]{}, 146),
                    rewardMonitorInfo.totalDuration);
        }
        if (rewardMonitorInfo.downloadType != 0) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode(new byte[]{}, 223),
                    rewardMonitorInfo.downloadType);
        }
        if (rewardMonitorInfo.downloadSize != 0) {
            JsonUtils.putValue(jsonObject,
                    TextDecoder.decode(new byte[]{}, 222),
                    rewardMonitorInfo.downloadSize);
        }
        if (rewardMonitorInfo.creativeId != 0) {
            JsonUtils.putValue(jsonObject,
                    StringDecoder.decode(new byte[]{}, 143),
                    rewardMonitorInfo.creativeId);
        }
        // A null string and an empty string both skip the key, so "" and null give the same JSON:
        // no entry.
        String videoUrl = rewardMonitorInfo.videoUrl;
        if (videoUrl != null && !videoUrl.equals("")) {
            JsonUtils.putValue(jsonObject,
                    TextDecoder.decode(new byte[]{}, 235),
                    rewardMonitorInfo.videoUrl);
        }
        if (rewardMonitorInfo.videoDuration != 0) {
            JsonUtils.putValue(jsonObject,
                    TextDecoder.decode(new byte[]{}, 60),
                    rewardMonitorInfo.videoDuration);
        }
        if (rewardMonitorInfo.dataLoadInterval != 0) {
            JsonUtils.putValue(jsonObject,
                    StringDecoder.decode(new byte[]{}, 24),
                    rewardMonitorInfo.dataLoadInterval);
        }
        if (rewardMonitorInfo.dataDownloadInterval != 0) {
            JsonUtils.putValue(jsonObject,
                    TextDecoder.decode(new byte[]{}, 217),
                    rewardMonitorInfo.dataDownloadInterval);
        }
        if (rewardMonitorInfo.adSceneType != 0) {
            JsonUtils.putValue(jsonObject,
                    TextDecoder.decode(new byte[]{}, 155),
                    rewardMonitorInfo.adSceneType);
        }
        if (rewardMonitorInfo.renderDuration != 0) {
            JsonUtils.putValue(jsonObject,
                    StringDecoder.decode(new byte[]{}, 60),
                    rewardMonitorInfo.renderDuration);
        }
        if (rewardMonitorInfo.currentDuration != 0) {
            JsonUtils.putValue(jsonObject,
                    StringDecoder.decode(new byte[]{}, 157),
                    rewardMonitorInfo.currentDuration);
        }
        if (rewardMonitorInfo.pageStatus != 0) {
            JsonUtils.putValue(jsonObject,
                    StringDecoder.decode(new byte[]{}, 204), rewardMonitorInfo.pageStatus);
        }
        // subStage uses the null-or-empty test, matching the "" that readFields stores for a
        // missing or null value.
        String subStage = rewardMonitorInfo.subStage;
        if (subStage != null && !subStage.equals("")) {
            JsonUtils.putValue(jsonObject,
                    TextDecoder.decode(new byte[]{}, 157),
                    rewardMonitorInfo.subStage);
        }
        String launchFrom = rewardMonitorInfo.launchFrom;
        if (launchFrom != null && !launchFrom.equals("")) {
            JsonUtils.putValue(jsonObject,
                    TextDecoder.decode(new byte[]{}, 240),
                    rewardMonitorInfo.launchFrom);
        }
        // A rewardType of 0 cannot be told apart from an absent one once written.
        if (rewardMonitorInfo.rewardType != 0) {
            JsonUtils.putValue(jsonObject, TextDecoder.decode(new byte[]{}, 204), rewardMonitorInfo.rewardType);
        }
        if (rewardMonitorInfo.taskType != 0) {
            JsonUtils.putValue(jsonObject,
                    TextDecoder.decode(new byte[]{}, 91),
                    rewardMonitorInfo.taskType);
        }
        if (rewardMonitorInfo.taskStep != 0) {
            JsonUtils.putValue(jsonObject,
                    StringDecoder.decode(new byte[]{}, 48), rewardMonitorInfo.taskStep);
        }
        // posId is a long, so any non-zero 64-bit value is written whole.
        if (rewardMonitorInfo.posId != 0) {
            JsonUtils.putValue(jsonObject,
                    TextDecoder.decode(new byte[]{}, 121),
                    rewardMonitorInfo.posId);
        }
        if (rewardMonitorInfo.materialType != 0) {
            JsonUtils.putValue(jsonObject,
                    StringDecoder.decode(new byte[]{}, 191),
                    rewardMonitorInfo.materialType);
        }
        // materialRenderType is the string counterpart of the numeric type fields and uses the
        // null-or-empty test.
        String materialRenderType = rewardMonitorInfo.materialRenderType;
        if (materialRenderType != null && !materialRenderType.equals("")) {
            JsonUtils.putValue(jsonObject,
                    StringDecoder.decode(new byte[]{}, 107),
                    rewardMonitorInfo.materialRenderType);
        }
        if (rewardMonitorInfo.operationType != 0) {
            JsonUtils.putValue(jsonObject,
                    TextDecoder.decode(new byte[]{}, 85),
                    rewardMonitorInfo.operationType);
        }
        if (rewardMonitorInfo.tkRenderType != 0) {
            JsonUtils.putValue(jsonObject,
                    TextDecoder.decode(new byte[]{}, 224),
                    rewardMonitorInfo.tkRenderType);
        }
        String callbackType = rewardMonitorInfo.callbackType;
        if (callbackType != null && !callbackType.equals("")) {
            JsonUtils.putValue(jsonObject,
                    StringDecoder.decode(new byte[]{}, 190),
                    rewardMonitorInfo.callbackType);
        }
        // Booleans are written only when true. false is left out and read back as false by
        // optBoolean, so both values survive a round trip.
        if (rewardMonitorInfo.enableRewardLayoutOptimise) {
            JsonUtils.putValue(jsonObject,
                    TextDecoder.decode(new byte[]{}, 142),
                    rewardMonitorInfo.enableRewardLayoutOptimise);
        }
        if (rewardMonitorInfo.enableFullscreenLayoutOptimise) {
            JsonUtils.putValue(jsonObject,
                    StringDecoder.decode(new byte[]{}, 240),
                    rewardMonitorInfo.enableFullscreenLayoutOptimise);
        }
        if (rewardMonitorInfo.rewardTaskType != 0) {
            JsonUtils.putValue(jsonObject,
                    TextDecoder.decode(new byte[]{}, 205),
                    rewardMonitorInfo.rewardTaskType);
        }
        // fraudVerifyType and fraudVerifyCode are tested separately, so either can be written
        // without the other.
        if (rewardMonitorInfo.fraudVerifyType != 0) {
            JsonUtils.putValue(jsonObject,
                    TextDecoder.decode(new byte[]{}, 129), rewardMonitorInfo.fraudVerifyType);
        }
        if (rewardMonitorInfo.fraudVerifyCode != 0) {
            JsonUtils.putValue(jsonObject,
                    StringDecoder.decode(new byte[]{}, 189),
                    rewardMonitorInfo.fraudVerifyCode);
        }
        // The last optional string. Null or "" leaves no key.
        String interceptReason = rewardMonitorInfo.interceptReason;
        if (interceptReason != null && !interceptReason.equals("")) {
            JsonUtils.putValue(jsonObject,
                    StringDecoder.decode(new byte[]{}, 229),
                    rewardMonitorInfo.interceptReason);
        }
        // When the caller supplied a non-null object, this is that same instance.
        return jsonObject;
    }
}
