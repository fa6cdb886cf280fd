/*
 * Reads and writes the two integer banner fields of AdMatrixInfo.BottomBannerInfo as JSON, through
 * parseJson and toJson, which cast the model and call private static helpers. Missing or
 * non-numeric values read as 0, and 0 is left out on write, so a zero field and an absent key are
 * treated alike.
 */
package com.kwad.sdk.core.json.parser;

import app.codec.strings.runtime.decoder.StringDecoder;

import com.alvotec.strings.text.TextDecoder;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.core.response.model.AdMatrixInfo;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

public final class BottomBannerInfoParser implements JsonParser2 {
    @Override
    public final void parseJson(JsonModel jsonModel,
                                JSONObject jSONObject) {
        // Passing a model of another type throws ClassCastException.
        readFields((AdMatrixInfo.BottomBannerInfo) jsonModel, jSONObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel,
                                   JSONObject jSONObject) {
        return writeFields((AdMatrixInfo.BottomBannerInfo) jsonModel, jSONObject);
    }

    private static void readFields(AdMatrixInfo.BottomBannerInfo bottomBannerInfo,
                                   JSONObject jSONObject) {
        if (jSONObject == null) {
            return;
        }

        // optInt truncates a fractional number, for example 2.7 becomes 2.
        bottomBannerInfo.bannerSizeType = jSONObject.optInt(TextDecoder.decode(new byte[]{}, 87));

        bottomBannerInfo.bannerAdType = jSONObject.optInt(StringDecoder.decode(new byte[]{}, 235));

    }

    private static JSONObject writeFields(AdMatrixInfo.BottomBannerInfo bottomBannerInfo,
                                          JSONObject jSONObject) {
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        if (bottomBannerInfo.bannerSizeType != 0) {
            JsonUtils.putValue(jSONObject, TextDecoder.decode(new byte[]{}, 254), bottomBannerInfo.bannerSizeType);
        }

        if (bottomBannerInfo.bannerAdType != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 167), bottomBannerInfo.bannerAdType);
        }

        return jSONObject;
    }
}
