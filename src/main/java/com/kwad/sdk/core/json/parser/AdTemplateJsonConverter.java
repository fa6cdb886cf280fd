/*
 * Copies an ad template's fields between an AdTemplate and an org.json JSONObject, in both
 * directions. The two JsonParser2 methods cast the generic JsonModel to AdTemplate and hand it to
 * parseFields, which fills the template from JSON, or to buildJson, which writes the template into
 * JSON. Every key is produced at call time by a decoder call, and the reading and writing sides
 * each keep their own list of fields. Nested models are built here but parsed by their own
 * parseJson, and they are written back through JsonUtils.putModel.
 */
package com.kwad.sdk.core.json.parser;

import app.codec.strings.runtime.decoder.StringDecoder;

import com.alvotec.text.runtime.TextDecoder;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.core.response.model.AdStatusInfo;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.kwad.sdk.core.response.model.AdVideoPreCacheConfig;
import com.kwad.sdk.core.response.model.PageInfo;
import com.kwad.sdk.core.response.model.VideoPlayerStatus;
import com.kwad.sdk.internal.api.SceneImpl;
import com.kwad.sdk.utils.JsonUtils;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

// Reads AdTemplate fields from JSON and writes them back.
public final class AdTemplateJsonConverter implements JsonParser2 {

    /**
     * Fills the template in place. A null JSON object returns at once and leaves every field as it
     * was, so it does not reset the template. Absent keys take the opt* defaults ("" for strings,
     * 0 for numbers, false for booleans) unless a default is passed explicitly.
     */
    private static void parseFields(AdTemplate template, JSONObject json) {
        if (json == null) return;
        // When the key holds JSONObject.NULL, optString returns the four-letter text "null", so
        // the check that follows maps that text back to an empty string. The same pattern guards
        // every string field below.
        template.mOriginJString = json.optString(TextDecoder.decode(new byte[]{}, 247));
        if (JSONObject.NULL.toString().equals(template.mOriginJString)) {
            template.mOriginJString = "";
        }
        template.posId = json.optLong(StringDecoder.decode(new byte[]{}, 231));
        template.adStyle = json.optInt(TextDecoder.decode(new byte[]{}, 244));
        template.type = json.optInt(StringDecoder.decode(new byte[]{}, 241));
        template.subType = json.optInt(StringDecoder.decode(new byte[]{}, 32));
        template.defaultType = json.optInt(TextDecoder.decode(new byte[]{}, 5));
        template.contentType = json.optInt(StringDecoder.decode(new byte[]{}, 95));
        // The list is replaced with a fresh one on each call, so parsing the same template twice
        // does not pile up entries. When the array key is absent the list stays empty rather than
        // null.
        template.adInfoList = new ArrayList();
        JSONArray adInfoListArray = json.optJSONArray(StringDecoder.decode(new byte[]{}, 134));
        if (adInfoListArray != null) {
            for (int i = 0; i < adInfoListArray.length(); i++) {
                // One AdInfo is created and added per array index, in array order. A non-object
                // element reaches parseJson as null because optJSONObject returns null for it.
                AdInfo infoItem = new AdInfo();
                infoItem.parseJson(adInfoListArray.optJSONObject(i));
                template.adInfoList.add(infoItem);
            }
        }
        template.impAdExtra = json.optString(StringDecoder.decode(new byte[]{}, 113));
        if (JSONObject.NULL.toString().equals(template.impAdExtra)) {
            template.impAdExtra = "";
        }
        template.llsid = json.optLong(TextDecoder.decode(new byte[]{}, 202));
        template.mIsFromContent = json.optBoolean(StringDecoder.decode(new byte[]{}, 87));
        template.extra = json.optString(StringDecoder.decode(new byte[]{}, 62));
        if (JSONObject.NULL.toString().equals(template.extra)) {
            template.extra = "";
        }
        template.mUniqueId = json.optString(StringDecoder.decode(new byte[]{}, 134));
        if (JSONObject.NULL.toString().equals(template.mUniqueId)) {
            template.mUniqueId = "";
        }
        template.mBidEcpm = json.optLong(StringDecoder.decode(new byte[]{}, 61));
        // The nested models are always newly created before they are parsed. After this method
        // these references are non-null even when their sub-object is absent, in which case
        // parseJson receives null.
        template.mAdScene = new SceneImpl();
        template.mAdScene.parseJson(json.optJSONObject(StringDecoder.decode(new byte[]{}, 28)));
        template.realShowType = json.optInt(StringDecoder.decode(new byte[]{}, 117));
        template.mInitVoiceStatus = json.optInt(StringDecoder.decode(new byte[]{}, 18));
        template.mMediaPlayerType = json.optInt(StringDecoder.decode(new byte[]{}, 188));
        template.mVideoPlayerStatus = new VideoPlayerStatus();
        template.mVideoPlayerStatus.parseJson(json.optJSONObject(TextDecoder.decode(new byte[]{}, 90)));
        // The fallback is a Long built from a decoded string with new Long(String) and unboxed to
        // long. The string is parsed on every call, and text that is not a number throws
        // NumberFormatException. The same holds for the fallback on the next line.
        template.mOutClickTimeParam = json.optLong(TextDecoder.decode(new byte[]{}, 208), new Long(TextDecoder.decode(new byte[]{}, 96)));
        template.mVisibleTimeParam = json.optLong(StringDecoder.decode(new byte[]{}, 253), new Long(TextDecoder.decode(new byte[]{}, 13)));
        template.mIsLeftSlipStatus = json.optInt(StringDecoder.decode(new byte[]{}, 140));
        template.mPhotoResponseType = json.optInt(TextDecoder.decode(new byte[]{}, 113));
        template.mPageInfo = new PageInfo();
        template.mPageInfo.parseJson(json.optJSONObject(TextDecoder.decode(new byte[]{}, 39)));
        // The fallback comes from new Boolean(String), which is true only when the decoded text
        // equals "true" ignoring case. Any other text gives false. The same applies to fromCache
        // further down.
        template.mIsForceJumpLandingPage = json.optBoolean(TextDecoder.decode(new byte[]{}, 199), new Boolean(StringDecoder.decode(new byte[]{}, 91)));
        template.mIsAudioEnable = json.optBoolean(TextDecoder.decode(new byte[]{}, 104));
        template.mRewardVerifyCalled = json.optBoolean(TextDecoder.decode(new byte[]{}, 56));
        template.isWebViewDownload = json.optBoolean(StringDecoder.decode(new byte[]{}, 53));
        template.watched = json.optBoolean(StringDecoder.decode(new byte[]{}, 8));
        template.swipeAngle = json.optInt(TextDecoder.decode(new byte[]{}, 51));
        template.converted = json.optBoolean(TextDecoder.decode(new byte[]{}, 250));
        template.fromCache = json.optBoolean(TextDecoder.decode(new byte[]{}, 131), new Boolean(StringDecoder.decode(new byte[]{}, 215)));
        template.requestStartTime = json.optLong(StringDecoder.decode(new byte[]{}, 198));
        template.loadDataTime = json.optLong(StringDecoder.decode(new byte[]{}, 40));
        template.showStartTime = json.optLong(StringDecoder.decode(new byte[]{}, 128));
        template.addStartTime = json.optLong(TextDecoder.decode(new byte[]{}, 120));
        template.showTime = json.optLong(StringDecoder.decode(new byte[]{}, 80));
        template.notNetworkRequest = json.optBoolean(StringDecoder.decode(new byte[]{}, 252));
        template.downloadDuration = json.optLong(TextDecoder.decode(new byte[]{}, 132));
        template.adLoadTotalTime = json.optLong(TextDecoder.decode(new byte[]{}, 241));
        template.adShowStartTimeStamp = json.optLong(TextDecoder.decode(new byte[]{}, 192));
        template.mAdStatusInfo = new AdStatusInfo();
        template.mAdStatusInfo.parseJson(json.optJSONObject(StringDecoder.decode(new byte[]{}, 10)));
        template.adVideoPreCacheConfig = new AdVideoPreCacheConfig();
        template.adVideoPreCacheConfig.parseJson(json.optJSONObject(TextDecoder.decode(new byte[]{}, 176)));
        template.isNativeRewardPreview = json.optBoolean(StringDecoder.decode(new byte[]{}, 9));
        template.mInstallApkFromSDK = json.optBoolean(TextDecoder.decode(new byte[]{}, 186));
        template.mInstallApkFormUser = json.optBoolean(TextDecoder.decode(new byte[]{}, 100));
        template.mClickOpenAppStore = json.optBoolean(TextDecoder.decode(new byte[]{}, 152));
        template.mDataLoadTraceElement = json.optString(TextDecoder.decode(new byte[]{}, 147));
        if (JSONObject.NULL.toString()
                .equals(template.mDataLoadTraceElement)) {
            template.mDataLoadTraceElement = "";
        }
        template.mDataCacheTraceElement = json.optString(StringDecoder.decode(new byte[]{}, 164));
        if (JSONObject.NULL.toString()
                .equals(template.mDataCacheTraceElement)) {
            template.mDataCacheTraceElement = "";
        }
        // The fallback comes from new Integer(String), so downLoadType can default to a value
        // other than 0 when its key is absent.
        template.downLoadType = json.optInt(StringDecoder.decode(new byte[]{}, 35), new Integer(StringDecoder.decode(new byte[]{}, 93)));
    }

    /**
     * Writes into the given object, or into a new one when it is null, and returns that object.
     * Most scalars are written only when they differ from their opt* default (0, false, or a null
     * or empty string), and omitting them reads back the same value. For example, posId 0 writes
     * no key, and parseFields then reads optLong as 0. Fields whose read default is explicit (the
     * two time params, mIsForceJumpLandingPage, fromCache and downLoadType) are always written, so
     * a zero or false value survives a round trip instead of turning into the decoded fallback.
     */
    private static JSONObject buildJson(AdTemplate template, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        // Null and empty strings are both skipped. Either one reads back as "", because optString
        // gives "" for a missing key.
        if (template.mOriginJString != null && !template.mOriginJString.equals("")) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 189), template.mOriginJString);
        }
        if (template.posId != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 151), template.posId);
        }
        if (template.adStyle != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 17), template.adStyle);
        }
        if (template.type != 0) {
            JsonUtils.putValue(json, TextDecoder.decode(new byte[]{}, 181), template.type);
        }
        if (template.subType != 0) {
            JsonUtils.putValue(json, TextDecoder.decode(new byte[]{}, 57), template.subType);
        }
        if (template.defaultType != 0) {
            JsonUtils.putValue(json, TextDecoder.decode(new byte[]{}, 138), template.defaultType);
        }
        if (template.contentType != 0) {
            JsonUtils.putValue(json, TextDecoder.decode(new byte[]{}, 217), template.contentType);
        }
        // The list is written without a check, so the key is present even when the list is empty.
        JsonUtils.putValue(json, TextDecoder.decode(new byte[]{}, 136), template.adInfoList);
        if (template.impAdExtra != null && !template.impAdExtra.equals("")) {
            JsonUtils.putValue(json, TextDecoder.decode(new byte[]{}, 191), template.impAdExtra);
        }
        if (template.llsid != 0) {
            JsonUtils.putValue(json, TextDecoder.decode(new byte[]{}, 2), template.llsid);
        }
        // A boolean is written only when true. An omitted key reads back as false through
        // optBoolean, so false needs no entry.
        if (template.mIsFromContent) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 69), template.mIsFromContent);
        }
        if (template.extra != null && !template.extra.equals("")) {
            JsonUtils.putValue(json, TextDecoder.decode(new byte[]{}, 61), template.extra);
        }
        if (template.mUniqueId != null && !template.mUniqueId.equals("")) {
            JsonUtils.putValue(json, TextDecoder.decode(new byte[]{}, 111), template.mUniqueId);
        }
        if (template.mBidEcpm != 0) {
            JsonUtils.putValue(json, TextDecoder.decode(new byte[]{}, 171), template.mBidEcpm);
        }
        // Nested models go through putModel, which delegates their contents to the model's own
        // serialisation. Their presence is not checked here.
        JsonUtils.putModel(json, TextDecoder.decode(new byte[]{}, 143), template.mAdScene);
        if (template.realShowType != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 59), template.realShowType);
        }
        if (template.mInitVoiceStatus != 0) {
            JsonUtils.putValue(json, TextDecoder.decode(new byte[]{}, 231), template.mInitVoiceStatus);
        }
        if (template.mMediaPlayerType != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 94), template.mMediaPlayerType);
        }
        JsonUtils.putModel(json, TextDecoder.decode(new byte[]{}, 9), template.mVideoPlayerStatus);
        // The two time params are written even when 0. Their read side has an explicit fallback,
        // so skipping 0 would change the value after a round trip.
        JsonUtils.putValue(json, TextDecoder.decode(new byte[]{}, 235), template.mOutClickTimeParam);
        JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 203), template.mVisibleTimeParam);
        if (template.mIsLeftSlipStatus != 0) {
            JsonUtils.putValue(json, TextDecoder.decode(new byte[]{}, 83), template.mIsLeftSlipStatus);
        }
        if (template.mPhotoResponseType != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 105), template.mPhotoResponseType);
        }
        JsonUtils.putModel(json, TextDecoder.decode(new byte[]{}, 5), template.mPageInfo);
        // Written unconditionally because parseFields reads this key with a decoded Boolean
        // fallback, not plain false.
        JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 6), template.mIsForceJumpLandingPage);
        if (template.mIsAudioEnable) {
            JsonUtils.putValue(json, TextDecoder.decode(new byte[]{}, 196), template.mIsAudioEnable);
        }
        if (template.mRewardVerifyCalled) {
            JsonUtils.putValue(json, TextDecoder.decode(new byte[]{}, 243), template.mRewardVerifyCalled);
        }
        if (template.isWebViewDownload) {
            JsonUtils.putValue(json, TextDecoder.decode(new byte[]{}, 242), template.isWebViewDownload);
        }
        if (template.watched) {
            JsonUtils.putValue(json, TextDecoder.decode(new byte[]{}, 231), template.watched);
        }
        if (template.swipeAngle != 0) {
            JsonUtils.putValue(json, TextDecoder.decode(new byte[]{}, 154), template.swipeAngle);
        }
        if (template.converted) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 239), template.converted);
        }
        // Written even when false for the same reason: its read fallback comes from a decoded
        // string.
        JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 230), template.fromCache);
        // The timing fields follow the usual rule. A value of 0 is omitted and reads back as 0
        // through optLong.
        if (template.requestStartTime != 0) {
            JsonUtils.putValue(json, TextDecoder.decode(new byte[]{}, 74), template.requestStartTime);
        }
        if (template.loadDataTime != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 55), template.loadDataTime);
        }
        if (template.showStartTime != 0) {
            JsonUtils.putValue(json, TextDecoder.decode(new byte[]{}, 54), template.showStartTime);
        }
        if (template.addStartTime != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 79), template.addStartTime);
        }
        if (template.showTime != 0) {
            JsonUtils.putValue(json, TextDecoder.decode(new byte[]{}, 174), template.showTime);
        }
        if (template.notNetworkRequest) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 190), template.notNetworkRequest);
        }
        if (template.downloadDuration != 0) {
            JsonUtils.putValue(json, TextDecoder.decode(new byte[]{}, 232), template.downloadDuration);
        }
        if (template.adLoadTotalTime != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 195), template.adLoadTotalTime);
        }
        if (template.adShowStartTimeStamp != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 228), template.adShowStartTimeStamp);
        }
        // Both models are written after the timing fields. Key order inside a JSONObject carries
        // no meaning, so the order here only mirrors the read side.
        JsonUtils.putModel(json, StringDecoder.decode(new byte[]{}, 121), template.mAdStatusInfo);
        JsonUtils.putModel(json, TextDecoder.decode(new byte[]{}, 165), template.adVideoPreCacheConfig);
        if (template.isNativeRewardPreview) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 190), template.isNativeRewardPreview);
        }
        if (template.mInstallApkFromSDK) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 209), template.mInstallApkFromSDK);
        }
        if (template.mInstallApkFormUser) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 98), template.mInstallApkFormUser);
        }
        if (template.mClickOpenAppStore) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 150), template.mClickOpenAppStore);
        }
        // Both trace strings follow the same rule: null or empty is omitted, and either reads back
        // as "".
        if (template.mDataLoadTraceElement != null && !template.mDataLoadTraceElement.equals("")) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 113), template.mDataLoadTraceElement);
        }
        if (template.mDataCacheTraceElement != null && !template.mDataCacheTraceElement.equals("")) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 82), template.mDataCacheTraceElement);
        }
        // downLoadType is always written so that a stored 0 is not replaced by its decoded read
        // fallback.
        JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 97), template.downLoadType);
        return json;
    }

    /**
     * The cast throws ClassCastException when the model is not an AdTemplate. The JSON object may
     * be null, in which case nothing is changed.
     */
    @Override
    public final void parseJson(JsonModel object, JSONObject json) {
        AdTemplateJsonConverter.parseFields((AdTemplate) object, json);
    }

    /**
     * Returns the object that buildJson filled, which is the caller's object when one was given
     * and otherwise a new one, so the result is never null.
     */
    @Override
    public final JSONObject toJson(JsonModel object, JSONObject json) {
        return AdTemplateJsonConverter.buildJson((AdTemplate) object, json);
    }
}
