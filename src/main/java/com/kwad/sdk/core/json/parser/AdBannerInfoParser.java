/*
 * Copies a banner info model's two integer fields and one boolean field to and from a JSON object.
 * parseJson and toJson cast the generic model to the banner type and hand off to the static
 * readFields and writeFields. Each key is produced by a string decoder call at the moment it is
 * used, not kept in a constant.
 */
package com.kwad.sdk.core.json.parser;

import app.codec.StringDecoder;

import com.alvotec.text.strings.TextDecoder;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

public final class AdBannerInfoParser implements JsonParser2 {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject json) {
        readFields((AdInfo.AdBannerInfo) jsonModel, json);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject json) {
        return writeFields((AdInfo.AdBannerInfo) jsonModel, json);
    }

    /**
     * A null json returns at once and leaves the model unchanged. Otherwise optInt gives 0 and
     * optBoolean gives false for a missing or unconvertible key, so each call overwrites all three
     * fields.
     */
    private static void readFields(AdInfo.AdBannerInfo adBannerInfo, JSONObject json) {
        if (json == null) {
            return;
        }
        adBannerInfo.videoSoundType = json.optInt(StringDecoder.decode(new byte[]{}, 197));
        adBannerInfo.videoAutoPlayType = json.optInt(TextDecoder.decode(new byte[]{}, 65));
        adBannerInfo.isSupportCarousel = json.optBoolean(StringDecoder.decode(new byte[]{}, 225));
    }

    private static JSONObject writeFields(AdInfo.AdBannerInfo adBannerInfo, JSONObject json) {
        // When the caller passes an object it is filled in place and returned, so the caller sees
        // the new keys; a null argument gets a new empty object.
        JSONObject result = json == null ? new JSONObject() : json;
        // Zero and false count as unset and are skipped, so a model holding only defaults produces
        // an object with no new keys.
        if (adBannerInfo.videoSoundType != 0) {
            JsonUtils.putValue(result, StringDecoder.decode(new byte[]{}, 199), adBannerInfo.videoSoundType);
        }
        if (adBannerInfo.videoAutoPlayType != 0) {
            JsonUtils.putValue(result, TextDecoder.decode(new byte[]{}, 149), adBannerInfo.videoAutoPlayType);
        }
        if (adBannerInfo.isSupportCarousel) {
            JsonUtils.putValue(result, StringDecoder.decode(new byte[]{}, 128), adBannerInfo.isSupportCarousel);
        }
        return result;
    }
}
