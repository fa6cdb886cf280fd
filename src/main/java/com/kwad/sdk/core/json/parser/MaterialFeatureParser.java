/*
 * Maps the fields of AdInfo.AdMaterialInfo.MaterialFeature between a JSONObject and the model:
 * ints and longs for the type, ids, size and counts, and strings for the urls, first frame and
 * rule id. The JsonParser2 entry points cast the model to MaterialFeature and each call one
 * private static helper. Reading fills every field, with 0 or "" where the key is missing. Writing
 * emits only non-zero numbers and non-empty strings, so a feature parsed from sparse JSON writes
 * back with the same gaps.
 */
package com.kwad.sdk.core.json.parser;

import app.codec.strings.runtime.decoder.StringDecoder;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.utils.JsonUtils;
import com.strings.codec.text.TextDecoder;

import org.json.JSONObject;

public final class MaterialFeatureParser implements JsonParser2 {

    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jsonObject) {
        parseMaterialFeature((AdInfo.AdMaterialInfo.MaterialFeature) jsonModel, jsonObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject ret) {
        return toMaterialFeatureJson((AdInfo.AdMaterialInfo.MaterialFeature) jsonModel, ret);
    }

    private static void parseMaterialFeature(AdInfo.AdMaterialInfo.MaterialFeature materialFeature,
                                             JSONObject jsonObject) {
        // No fields are reset when the source is null, so a reused model keeps the values from an
        // earlier parse.
        if (jsonObject == null) {
            return;
        }
        // optInt returns 0 when the key is absent or its value can't be read as a number, so a
        // featureType of 0 stands for both cases.
        materialFeature.featureType = jsonObject.optInt(StringDecoder.decode( new byte[]{}, 127));
        materialFeature.materialUrl = jsonObject.optString(TextDecoder.decode(
                new byte[]{}, 15));
        // optString returns a JSON null as the text "null". This turns it into "", so later checks
        // and the writer treat it as empty.
        if (JSONObject.NULL.toString().equals(materialFeature.materialUrl)) {
            materialFeature.materialUrl = "";
        }
        // photoId is read as a long, as are likeCount and commentCount below, and each yields 0
        // when the key is missing.
        materialFeature.photoId = jsonObject.optLong(StringDecoder.decode( new byte[]{}, 200));
        materialFeature.coverUrl = jsonObject.optString(TextDecoder.decode(
                new byte[]{}, 147));
        if (JSONObject.NULL.toString().equals(materialFeature.coverUrl)) {
            materialFeature.coverUrl = "";
        }
        materialFeature.videoDuration = jsonObject.optInt(StringDecoder.decode( new byte[]{}, 172));
        materialFeature.firstFrame = jsonObject.optString(StringDecoder.decode( new byte[]{},
                31));
        if (JSONObject.NULL.toString().equals(materialFeature.firstFrame)) {
            materialFeature.firstFrame = "";
        }
        materialFeature.blurBackgroundUrl = jsonObject.optString(StringDecoder.decode(
                new byte[]{}, 240));
        if (JSONObject.NULL.toString().equals(materialFeature.blurBackgroundUrl)) {
            materialFeature.blurBackgroundUrl = "";
        }
        materialFeature.webpCoverUrl = jsonObject.optString(TextDecoder.decode(
                new byte[]{}, 182));
        if (JSONObject.NULL.toString().equals(materialFeature.webpCoverUrl)) {
            materialFeature.webpCoverUrl = "";
        }
        // Width and height are read independently, so a missing one becomes 0 without affecting
        // the other.
        materialFeature.videoWidth = jsonObject.optInt(StringDecoder.decode( new byte[]{}, 243));
        materialFeature.videoHeight = jsonObject.optInt(StringDecoder.decode( new byte[]{}, 19));
        materialFeature.likeCount = jsonObject.optLong(StringDecoder.decode( new byte[]{}, 142));
        materialFeature.commentCount = jsonObject.optLong(StringDecoder.decode(
                new byte[]{}, 236));
        materialFeature.source = jsonObject.optInt(TextDecoder.decode( new byte[]{}, 161));
        materialFeature.ruleId = jsonObject.optString(StringDecoder.decode( new byte[]{}, 144));
        if (JSONObject.NULL.toString().equals(materialFeature.ruleId)) {
            materialFeature.ruleId = "";
        }
    }

    private static JSONObject toMaterialFeatureJson(
            AdInfo.AdMaterialInfo.MaterialFeature materialFeature, JSONObject json) {
        // A null json means a fresh object is created and returned. A given object is written into
        // and returned as it is.
        if (json == null) {
            json = new JSONObject();
        }
        // Each numeric field is written only when non-zero. For example, a featureType of 0 adds
        // no key, while 2 adds one with the value 2.
        if (materialFeature.featureType != 0) {
            JsonUtils.putValue(json, TextDecoder.decode(
                    new byte[]{}, 127), materialFeature.featureType);
        }
        // Null and empty strings are both skipped, so a "null" that was mapped to "" at parse time
        // is never written back.
        if (materialFeature.materialUrl != null && !materialFeature.materialUrl.equals("")) {
            JsonUtils.putValue(json,StringDecoder.decode( new byte[]{}, 187),
                    materialFeature.materialUrl);
        }
        if (materialFeature.photoId != 0) {
            JsonUtils.putValue(json, StringDecoder.decode( new byte[]{}, 36),
                    materialFeature.photoId);
        }
        if (materialFeature.coverUrl != null && !materialFeature.coverUrl.equals("")) {
            JsonUtils.putValue(json, TextDecoder.decode(
                    new byte[]{}, 187), materialFeature.coverUrl);
        }
        if (materialFeature.videoDuration != 0) {
            JsonUtils.putValue(json, StringDecoder.decode( new byte[]{}, 252),
                    materialFeature.videoDuration);
        }
        if (materialFeature.firstFrame != null && !materialFeature.firstFrame.equals("")) {
            JsonUtils.putValue(json, TextDecoder.decode( new byte[]{}, 81),
                    materialFeature.firstFrame);
        }
        if (materialFeature.blurBackgroundUrl != null && !materialFeature.blurBackgroundUrl.equals(
                "")) {
            JsonUtils.putValue(json, StringDecoder.decode( new byte[]{}, 242),
                    materialFeature.blurBackgroundUrl);
        }
        if (materialFeature.webpCoverUrl != null && !materialFeature.webpCoverUrl.equals("")) {
            JsonUtils.putValue(json, StringDecoder.decode( new byte[]{}, 148),
                    materialFeature.webpCoverUrl);
        }
        if (materialFeature.videoWidth != 0) {
            JsonUtils.putValue(json, StringDecoder.decode( new byte[]{}, 112),
                    materialFeature.videoWidth);
        }
        if (materialFeature.videoHeight != 0) {
            JsonUtils.putValue(json, StringDecoder.decode( new byte[]{}, 72),
                    materialFeature.videoHeight);
        }
        // Counts are written as longs, so a likeCount above Integer.MAX_VALUE is kept whole.
        if (materialFeature.likeCount != 0) {
            JsonUtils.putValue(json, StringDecoder.decode( new byte[]{}, 59),
                    materialFeature.likeCount);
        }
        if (materialFeature.commentCount != 0) {
            JsonUtils.putValue(json, StringDecoder.decode( new byte[]{}, 247),
                    materialFeature.commentCount);
        }
        if (materialFeature.source != 0) {
            JsonUtils.putValue(json, StringDecoder.decode( new byte[]{}, 245),
                    materialFeature.source);
        }
        // ruleId is the last optional key. The json returned holds only the keys whose checks
        // passed.
        if (materialFeature.ruleId != null && !materialFeature.ruleId.equals("")) {
            JsonUtils.putValue(json, StringDecoder.decode( new byte[]{}, 61),
                    materialFeature.ruleId);
        }
        return json;
    }
}
