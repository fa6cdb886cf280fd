/*
 * Converts an ad's conversion settings between the AdConversionInfo model and org.json objects,
 * through JsonParser2 entry points that cast the generic model and hand it to a private fromJson
 * or toJson. Parsing reads each field by key with the opt* getters, so a missing or unreadable
 * value becomes 0, false or an empty string, or a fixed fallback where one is given. Nested
 * objects are passed to their own parseJson methods. Serialising writes the fields back but leaves
 * out most that hold their default, so a default-valued field simply has no key in the output.
 * Every key string is produced at run time by a decoder call rather than written as a literal.
 */
package com.kwad.sdk.core.json.parser;

import app.codec.string.decoder.StringDecoder;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.utils.JsonUtils;
import com.strings.codec.text.TextDecoder;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public final class AdConversionInfoJsonHelper implements JsonParser2 {

    /**
     * Entry point from the JsonParser2 contract; the model must be an AdConversionInfo, otherwise
     * the cast throws ClassCastException.
     */
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jsonObject) {
        fromJson((com.kwad.sdk.core.response.model.AdInfo.AdConversionInfo) jsonModel, jsonObject);
    }

    /**
     * Same cast requirement as parseJson; a null model would fail in the private toJson on its
     * first field access.
     */
    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jsonObject) {
        return toJson((com.kwad.sdk.core.response.model.AdInfo.AdConversionInfo) jsonModel, jsonObject);
    }

    // String fields holding the literal JSON null text are reset to the empty string.
    private static void fromJson(com.kwad.sdk.core.response.model.AdInfo.AdConversionInfo adConversionInfo, JSONObject jsonObject) {
        // A null source leaves every field of the model as it was, including the list and nested
        // models that are otherwise replaced below.
        if (jsonObject == null) {
            return;
        }
        // optString yields an empty string when the key is absent, so only an explicit JSON null
        // needs the check that follows.
        adConversionInfo.h5Url = jsonObject.optString(StringDecoder.decode(new byte[]{}, 127));
        if (JSONObject.NULL.toString().equals(adConversionInfo.h5Url)) {
            adConversionInfo.h5Url = "";
        }
        // optInt returns 0 when the key is missing or its value cannot be read as a number.
        adConversionInfo.h5Type = jsonObject.optInt(TextDecoder.decode(new byte[]{}, 63));
        adConversionInfo.deeplinkUrl = jsonObject.optString(StringDecoder.decode(new byte[]{}, 94));
        if (JSONObject.NULL.toString().equals(adConversionInfo.deeplinkUrl)) {
            adConversionInfo.deeplinkUrl = "";
        }
        // A fresh list is assigned on every parse, so entries from an earlier parse are discarded,
        // and a missing array leaves the list empty rather than null.
        adConversionInfo.deeplinkConf = new ArrayList();
        JSONArray confArray = jsonObject.optJSONArray(TextDecoder.decode(new byte[]{}, 200));
        if (confArray != null) {
            // One DeeplinkItemInfo is added per array index, so the list length always matches the
            // array length; optJSONObject(i) gives null for an element that is not an object, and
            // that null goes to the item's own parser.
            for (int i = 0; i < confArray.length(); i++) {
                com.kwad.sdk.core.response.model.AdInfo.AdConversionInfo.DeeplinkItemInfo deeplinkItemInfo = new com.kwad.sdk.core.response.model.AdInfo.AdConversionInfo.DeeplinkItemInfo();
                deeplinkItemInfo.parseJson(confArray.optJSONObject(i));
                adConversionInfo.deeplinkConf.add(deeplinkItemInfo);
            }
        }
        adConversionInfo.deeplinkExtra = jsonObject.optString(TextDecoder.decode(new byte[]{}, 207));
        if (JSONObject.NULL.toString().equals(adConversionInfo.deeplinkExtra)) {
            adConversionInfo.deeplinkExtra = "";
        }
        adConversionInfo.adExt = jsonObject.optString(TextDecoder.decode(new byte[]{}, 203));
        if (JSONObject.NULL.toString().equals(adConversionInfo.adExt)) {
            adConversionInfo.adExt = "";
        }
        // optBoolean is false unless the value is a boolean or a string that reads as one.
        adConversionInfo.appSecondConfirmationSwitch = jsonObject.optBoolean(TextDecoder.decode(new byte[]{}, 198));
        adConversionInfo.h5SecondConfirmationSwitch = jsonObject.optBoolean(TextDecoder.decode(new byte[]{}, 198));
        adConversionInfo.appDownloadUrl = jsonObject.optString(TextDecoder.decode(new byte[]{}, 183));
        if (JSONObject.NULL.toString().equals(adConversionInfo.appDownloadUrl)) {
            adConversionInfo.appDownloadUrl = "";
        }
        adConversionInfo.marketUrl = jsonObject.optString(StringDecoder.decode(new byte[]{}, 116));
        if (JSONObject.NULL.toString().equals(adConversionInfo.marketUrl)) {
            adConversionInfo.marketUrl = "";
        }
        adConversionInfo.supportThirdDownload = jsonObject.optInt(TextDecoder.decode(new byte[]{}, 181));
        // Unlike the plain optInt calls, a missing key here falls back to a number parsed from
        // decoded text. That fallback is computed on every call, even when the key is present, and
        // new Integer(String) throws NumberFormatException if the text is not a decimal integer,
        // which would end the parse with the remaining fields unset.
        adConversionInfo.retryH5TimeStep = jsonObject.optInt(StringDecoder.decode(new byte[]{}, 68), new Integer(StringDecoder.decode(new byte[]{}, 203)).intValue());
        adConversionInfo.playableUrl = jsonObject.optString(TextDecoder.decode(new byte[]{}, 214));
        if (JSONObject.NULL.toString().equals(adConversionInfo.playableUrl)) {
            adConversionInfo.playableUrl = "";
        }
        // The nested model is replaced with a new instance each time; its parseJson receives null
        // when the key is missing or does not hold an object.
        adConversionInfo.playableStyleInfo = new com.kwad.sdk.core.response.model.AdInfo.PlayableStyleInfo();
        adConversionInfo.playableStyleInfo.parseJson(jsonObject.optJSONObject(TextDecoder.decode(new byte[]{}, 152)));
        adConversionInfo.liveServiceToken = jsonObject.optString(TextDecoder.decode(new byte[]{}, 114));
        if (JSONObject.NULL.toString().equals(adConversionInfo.liveServiceToken)) {
            adConversionInfo.liveServiceToken = "";
        }
        // optLong returns 0 when the key is absent or not numeric.
        adConversionInfo.liveVisitorId = jsonObject.optLong(StringDecoder.decode(new byte[]{}, 235));
        adConversionInfo.smallAppJumpInfo = new com.kwad.sdk.core.response.model.AdInfo.SmallAppJumpInfo();
        adConversionInfo.smallAppJumpInfo.parseJson(jsonObject.optJSONObject(StringDecoder.decode(new byte[]{}, 56)));
        adConversionInfo.webUriSourceType = jsonObject.optInt(TextDecoder.decode(new byte[]{}, 72));
        adConversionInfo.callbackUrl = jsonObject.optString(TextDecoder.decode(new byte[]{}, 27));
        if (JSONObject.NULL.toString().equals(adConversionInfo.callbackUrl)) {
            adConversionInfo.callbackUrl = "";
        }
        adConversionInfo.callbackUrlInfo = jsonObject.optString(TextDecoder.decode(new byte[]{}, 61));
        if (JSONObject.NULL.toString().equals(adConversionInfo.callbackUrlInfo)) {
            adConversionInfo.callbackUrlInfo = "";
        }
        adConversionInfo.blockCallbackIfSpam = jsonObject.optBoolean(TextDecoder.decode(new byte[]{}, 213));
        adConversionInfo.needDeeplinkReplaceAdapta = jsonObject.optBoolean(TextDecoder.decode(new byte[]{}, 106));
        adConversionInfo.interceptH5JumpAppMkt = jsonObject.optBoolean(StringDecoder.decode(new byte[]{}, 5));
        // Same fallback pattern as retryH5TimeStep: the default is built by parsing decoded text
        // before optInt runs.
        adConversionInfo.interceptH5JumpTimeOut = jsonObject.optInt(StringDecoder.decode(new byte[]{}, 197), new Integer(TextDecoder.decode(new byte[]{}, 94)).intValue());
        adConversionInfo.h5DeeplinkLimitedTimeMs = jsonObject.optInt(TextDecoder.decode(new byte[]{}, 75), new Integer(StringDecoder.decode(new byte[]{}, 15)).intValue());
        adConversionInfo.playableDeeplinkLimitedTimeMs = jsonObject.optInt(StringDecoder.decode(new byte[]{}, 208), new Integer(StringDecoder.decode(new byte[]{}, 43)).intValue());
        adConversionInfo.isSupportKeepPlaying = jsonObject.optBoolean(TextDecoder.decode(new byte[]{}, 40));
        // Long counterpart of the fallback pattern; new Long(String) throws NumberFormatException
        // on non-numeric text.
        adConversionInfo.keepPlayingBackOffTime = jsonObject.optLong(TextDecoder.decode(new byte[]{}, 45), new Long(TextDecoder.decode(new byte[]{}, 58)).longValue());
    }

    private static JSONObject toJson(com.kwad.sdk.core.response.model.AdInfo.AdConversionInfo adConversionInfo, JSONObject jsonObject) {
        JSONObject result;
        // Writes into the caller's object when one is given, so its existing keys stay unless
        // overwritten; otherwise a new object is built.
        if (jsonObject == null) {
            result = new JSONObject();
        } else {
            result = jsonObject;
        }
        // Null or empty strings are skipped, so such a field produces no key; fromJson reads an
        // absent string back as empty.
        if (!(adConversionInfo.h5Url == null || adConversionInfo.h5Url.equals(""))) {
            JsonUtils.putValue(result, TextDecoder.decode(new byte[]{}, 162), adConversionInfo.h5Url);
        }
        // Zero ints are omitted, matching optInt's default of 0 on the read side.
        if (adConversionInfo.h5Type != 0) {
            JsonUtils.putValue(result, StringDecoder.decode(new byte[]{}, 150), adConversionInfo.h5Type);
        }
        if (!(adConversionInfo.deeplinkUrl == null || adConversionInfo.deeplinkUrl.equals(""))) {
            JsonUtils.putValue(result, StringDecoder.decode(new byte[]{}, 122), adConversionInfo.deeplinkUrl);
        }
        // The list is written without a null or empty check, unlike the scalar fields; how it is
        // encoded is left to JsonUtils.putValue.
        JsonUtils.putValue(result, StringDecoder.decode(new byte[]{}, 230), adConversionInfo.deeplinkConf);
        if (!(adConversionInfo.deeplinkExtra == null || adConversionInfo.deeplinkExtra.equals(""))) {
            JsonUtils.putValue(result, TextDecoder.decode(new byte[]{}, 165), adConversionInfo.deeplinkExtra);
        }
        if (!(adConversionInfo.adExt == null || adConversionInfo.adExt.equals(""))) {
            JsonUtils.putValue(result, StringDecoder.decode(new byte[]{}, 33), adConversionInfo.adExt);
        }
        // Booleans are written only when true, since an absent key reads back as false.
        if (adConversionInfo.appSecondConfirmationSwitch) {
            JsonUtils.putValue(result, TextDecoder.decode(new byte[]{}, 252), adConversionInfo.appSecondConfirmationSwitch);
        }
        if (adConversionInfo.h5SecondConfirmationSwitch) {
            JsonUtils.putValue(result, TextDecoder.decode(new byte[]{}, 178), adConversionInfo.h5SecondConfirmationSwitch);
        }
        if (!(adConversionInfo.appDownloadUrl == null || adConversionInfo.appDownloadUrl.equals(""))) {
            JsonUtils.putValue(result, StringDecoder.decode(new byte[]{}, 211), adConversionInfo.appDownloadUrl);
        }
        if (!(adConversionInfo.marketUrl == null || adConversionInfo.marketUrl.equals(""))) {
            JsonUtils.putValue(result, TextDecoder.decode(new byte[]{}, 64), adConversionInfo.marketUrl);
        }
        if (adConversionInfo.supportThirdDownload != 0) {
            JsonUtils.putValue(result, TextDecoder.decode(new byte[]{}, 40), adConversionInfo.supportThirdDownload);
        }
        // Always written, even when zero, unlike the other ints; its reader in fromJson uses an
        // explicit fallback instead of 0.
        JsonUtils.putValue(result, TextDecoder.decode(new byte[]{}, 127), adConversionInfo.retryH5TimeStep);
        if (!(adConversionInfo.playableUrl == null || adConversionInfo.playableUrl.equals(""))) {
            JsonUtils.putValue(result, TextDecoder.decode(new byte[]{}, 240), adConversionInfo.playableUrl);
        }
        // Nested models go to putModel unconditionally; any handling of a null model is up to
        // JsonUtils.
        JsonUtils.putModel(result, StringDecoder.decode(new byte[]{}, 219), adConversionInfo.playableStyleInfo);
        if (!(adConversionInfo.liveServiceToken == null || adConversionInfo.liveServiceToken.equals(""))) {
            JsonUtils.putValue(result, TextDecoder.decode(new byte[]{}, 2), adConversionInfo.liveServiceToken);
        }
        // A zero visitor id is omitted like the other zero numbers.
        if (adConversionInfo.liveVisitorId != 0) {
            JsonUtils.putValue(result, StringDecoder.decode(new byte[]{}, 66), adConversionInfo.liveVisitorId);
        }
        JsonUtils.putModel(result, StringDecoder.decode(new byte[]{}, 113), adConversionInfo.smallAppJumpInfo);
        if (adConversionInfo.webUriSourceType != 0) {
            JsonUtils.putValue(result, StringDecoder.decode(new byte[]{}, 7), adConversionInfo.webUriSourceType);
        }
        if (!(adConversionInfo.callbackUrl == null || adConversionInfo.callbackUrl.equals(""))) {
            JsonUtils.putValue(result, StringDecoder.decode(new byte[]{}, 185), adConversionInfo.callbackUrl);
        }
        if (!(adConversionInfo.callbackUrlInfo == null || adConversionInfo.callbackUrlInfo.equals(""))) {
            JsonUtils.putValue(result, TextDecoder.decode(new byte[]{}, 3), adConversionInfo.callbackUrlInfo);
        }
        if (adConversionInfo.blockCallbackIfSpam) {
            JsonUtils.putValue(result, StringDecoder.decode(new byte[]{}, 172), adConversionInfo.blockCallbackIfSpam);
        }
        if (adConversionInfo.needDeeplinkReplaceAdapta) {
            JsonUtils.putValue(result, StringDecoder.decode(new byte[]{}, 184), adConversionInfo.needDeeplinkReplaceAdapta);
        }
        if (adConversionInfo.interceptH5JumpAppMkt) {
            JsonUtils.putValue(result, TextDecoder.decode(new byte[]{}, 237), adConversionInfo.interceptH5JumpAppMkt);
        }
        // These three limits and the back-off time below are written unconditionally, in line with
        // the explicit fallbacks used when reading them.
        JsonUtils.putValue(result, TextDecoder.decode(new byte[]{}, 183), adConversionInfo.interceptH5JumpTimeOut);
        JsonUtils.putValue(result, StringDecoder.decode(new byte[]{}, 243), adConversionInfo.h5DeeplinkLimitedTimeMs);
        JsonUtils.putValue(result, StringDecoder.decode(new byte[]{}, 70), adConversionInfo.playableDeeplinkLimitedTimeMs);
        if (adConversionInfo.isSupportKeepPlaying) {
            JsonUtils.putValue(result, StringDecoder.decode(new byte[]{}, 73), adConversionInfo.isSupportKeepPlaying);
        }
        JsonUtils.putValue(result, StringDecoder.decode(new byte[]{}, 71), adConversionInfo.keepPlayingBackOffTime);
        // The returned object is the same instance that was passed in, when one was given.
        return result;
    }
}
