/*
 * Maps the ad style configuration model to and from a JSONObject. The two interface methods cast
 * the generic model to AdInfo.AdStyleConfInfo and hand it to static helpers. parseStyleConf fills
 * fields in place from optional JSON values, and buildStyleConfJson writes them into the given
 * object or a new one. Each key is produced at call time by one of two StringDecoder.decode
 * methods. The two nested models are parsed by their own parseJson and written through
 * JsonUtils.putModel.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

/**
 * Reads and writes {@link AdInfo.AdStyleConfInfo} as JSON; the keys are decoded at runtime.
 */
public final class AdStyleConfInfoParser implements JsonParser2 {
    @Override
    public final void parseJson(JsonModel model, JSONObject json) {
        // The cast throws ClassCastException if any other JsonModel is passed, so this parser must
        // only be used for AdStyleConfInfo.
        parseStyleConf((AdInfo.AdStyleConfInfo) model, json);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject json) {
        return buildStyleConfJson((AdInfo.AdStyleConfInfo) model, json);
    }

    private static void parseStyleConf(AdInfo.AdStyleConfInfo info, JSONObject json) {
        // A null object leaves every field as it was instead of resetting it to a default.
        if (json == null) {
            return;
        }
        // Unlike a plain optInt, the fallback here is parsed from a decoded string with
        // Integer(String), which throws NumberFormatException if that string is not a decimal
        // integer; the same holds for the next line and for adPushIntervalTime.
        info.fullScreenSkipShowTime = json.optInt(app.codec.StringDecoder.decode(new byte[]{}, 82), new Integer(com.text.codec.util.StringDecoder.decode(new byte[]{}, 57)).intValue());
        info.rewardSkipConfirmSwitch = json.optInt(com.text.codec.util.StringDecoder.decode(new byte[]{}, 13), new Integer(app.codec.StringDecoder.decode(new byte[]{}, 222)).intValue());
        // optLong and optInt yield 0, and optBoolean yields false, when the key is absent or its
        // value cannot be coerced.
        info.closeDelaySeconds = json.optLong(com.text.codec.util.StringDecoder.decode(new byte[]{}, 133));
        info.playableCloseSeconds = json.optLong(com.text.codec.util.StringDecoder.decode(new byte[]{}, 214));
        info.rewardVideoInteractSwitch = json.optBoolean(app.codec.StringDecoder.decode(new byte[]{}, 130));
        // A fresh nested instance replaces any earlier one even when the key is missing;
        // optJSONObject then passes null, and how that is handled is up to the nested parseJson.
        info.adShowVideoH5Info = new AdInfo.AdShowVideoH5Info();
        info.adShowVideoH5Info.parseJson(json.optJSONObject(com.text.codec.util.StringDecoder.decode(new byte[]{}, 202)));
        info.adPushSwitch = json.optBoolean(com.text.codec.util.StringDecoder.decode(new byte[]{}, 200));
        info.adPushShowAfterTime = json.optInt(com.text.codec.util.StringDecoder.decode(new byte[]{}, 186));
        info.adPushIntervalTime = json.optInt(com.text.codec.util.StringDecoder.decode(new byte[]{}, 142), new Integer(app.codec.StringDecoder.decode(new byte[]{}, 8)).intValue());
        info.nativeAdInfo = new AdInfo.NativeAdInfo();
        info.nativeAdInfo.parseJson(json.optJSONObject(com.text.codec.util.StringDecoder.decode(new byte[]{}, 125)));
        info.useNativeForOuterLiveAd = json.optBoolean(app.codec.StringDecoder.decode(new byte[]{}, 5));
        info.adPushDownloadJumpType = json.optInt(app.codec.StringDecoder.decode(new byte[]{}, 77));
        info.actionBarType = json.optInt(com.text.codec.util.StringDecoder.decode(new byte[]{}, 3));
        info.endCardType = json.optInt(com.text.codec.util.StringDecoder.decode(new byte[]{}, 84));
        info.confirmCardType = json.optInt(com.text.codec.util.StringDecoder.decode(new byte[]{}, 131));
        info.innerAdType = json.optInt(app.codec.StringDecoder.decode(new byte[]{}, 5));
    }

    private static JSONObject buildStyleConfJson(AdInfo.AdStyleConfInfo info, JSONObject json) {
        // Passing an existing object merges these keys into it and returns that same instance.
        if (json == null) {
            json = new JSONObject();
        }

        // Written unconditionally, like adPushIntervalTime, because their reader falls back to a
        // decoded default rather than to 0, so skipping a zero here could change the value on a
        // later read.
        JsonUtils.putValue(json, app.codec.StringDecoder.decode(new byte[]{}, 102), info.fullScreenSkipShowTime);
        JsonUtils.putValue(json, com.text.codec.util.StringDecoder.decode(new byte[]{}, 145), info.rewardSkipConfirmSwitch);
        // Zero longs, zero ints and false booleans are left out, since reading a missing key with
        // optLong, optInt or optBoolean already gives the same 0 or false.
        if (info.closeDelaySeconds != 0L) {
            JsonUtils.putValue(json, app.codec.StringDecoder.decode(new byte[]{}, 47), info.closeDelaySeconds);
        }

        if (info.playableCloseSeconds != 0L) {
            JsonUtils.putValue(json, com.text.codec.util.StringDecoder.decode(new byte[]{}, 243), info.playableCloseSeconds);
        }

        if (info.rewardVideoInteractSwitch) {
            JsonUtils.putValue(json, com.text.codec.util.StringDecoder.decode(new byte[]{}, 142), info.rewardVideoInteractSwitch);
        }

        // Nested models are passed to JsonUtils.putModel with no null check here.
        JsonUtils.putModel(json, com.text.codec.util.StringDecoder.decode(new byte[]{}, 176), info.adShowVideoH5Info);
        if (info.adPushSwitch) {
            JsonUtils.putValue(json, com.text.codec.util.StringDecoder.decode(new byte[]{}, 173), info.adPushSwitch);
        }

        if (info.adPushShowAfterTime != 0) {
            JsonUtils.putValue(json, com.text.codec.util.StringDecoder.decode(new byte[]{}, 2), info.adPushShowAfterTime);
        }

        JsonUtils.putValue(json, app.codec.StringDecoder.decode(new byte[]{}, 231), info.adPushIntervalTime);
        JsonUtils.putModel(json, app.codec.StringDecoder.decode(new byte[]{}, 182), info.nativeAdInfo);
        if (info.useNativeForOuterLiveAd) {
            JsonUtils.putValue(json, app.codec.StringDecoder.decode(new byte[]{}, 193), info.useNativeForOuterLiveAd);
        }

        if (info.adPushDownloadJumpType != 0) {
            JsonUtils.putValue(json, app.codec.StringDecoder.decode(new byte[]{}, 39), info.adPushDownloadJumpType);
        }

        if (info.actionBarType != 0) {
            JsonUtils.putValue(json, app.codec.StringDecoder.decode(new byte[]{}, 12), info.actionBarType);
        }

        if (info.endCardType != 0) {
            JsonUtils.putValue(json, com.text.codec.util.StringDecoder.decode(new byte[]{}, 193), info.endCardType);
        }

        if (info.confirmCardType != 0) {
            JsonUtils.putValue(json, com.text.codec.util.StringDecoder.decode(new byte[]{}, 74), info.confirmCardType);
        }

        if (info.innerAdType != 0) {
            JsonUtils.putValue(json, com.text.codec.util.StringDecoder.decode(new byte[]{}, 25), info.innerAdType);
        }

        return json;
    }
}
