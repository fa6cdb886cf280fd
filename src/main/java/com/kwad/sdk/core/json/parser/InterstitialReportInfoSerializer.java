/*
 * Converts an InterstitialReportInfo record to and from JSON. It covers status and type codes,
 * render and download timings and sizes, creative and video details, abParams, click and callback
 * types, and a visible percentage. parseFields copies each key into the record and uses org.json
 * defaults for missing entries. toJson writes back only the fields that differ from their zero or
 * empty default. Both public methods cast the generic model and delegate to the static helpers
 * below, as the other serializers here do.
 */
package com.kwad.sdk.core.json.parser;

import app.codec.StringDecoder;

import com.kwad.components.ad.interstitial.report.InterstitialReportInfo;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.utils.JsonUtils;
import com.text.codec.ByteStringDecoder;

import org.json.JSONObject;

public final class InterstitialReportInfoSerializer implements JsonParser2 {
    @Override
    public final void parseFields(JsonModel model, JSONObject json) {
        parseFields((InterstitialReportInfo) model, json);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject json) {
        return toJson((InterstitialReportInfo) model, json);
    }

    private static void parseFields(InterstitialReportInfo info, JSONObject json) {
        if (json != null) {
            // Integer and long fields read as 0 when the key is missing or unconvertible, which
            // matches the zero test toJson uses to skip them, so a default field round-trips as an
            // absent key.
            info.status = json.optInt(ByteStringDecoder.decode(new byte[]{}, 104));
            info.type = json.optInt(StringDecoder.decode(new byte[]{}, 253));
            // Timings, sizes and ids use optLong so that values beyond the int range, such as
            // 3000000000, are not truncated.
            info.loadDataTime = json.optLong(StringDecoder.decode(new byte[]{}, 219));
            info.renderDuration = json.optLong(ByteStringDecoder.decode(new byte[]{}, 234));
            info.renderType = json.optInt(ByteStringDecoder.decode(new byte[]{}, 202));
            info.expectedRenderType = json.optInt(StringDecoder.decode(new byte[]{}, 63));
            info.materialType = json.optInt(ByteStringDecoder.decode(new byte[]{}, 188));
            info.downloadDuration = json.optLong(ByteStringDecoder.decode(new byte[]{}, 57));
            info.downloadType = json.optInt(StringDecoder.decode(new byte[]{}, 29));
            info.downloadSize = json.optLong(ByteStringDecoder.decode(new byte[]{}, 237));
            info.creativeId = json.optLong(ByteStringDecoder.decode(new byte[]{}, 254));
            info.videoUrl = json.optString(ByteStringDecoder.decode(new byte[]{}, 126));
            // optString turns a JSON null into the text "null"; keep an empty string instead
            if (JSONObject.NULL.toString().equals(info.videoUrl)) {
                info.videoUrl = "";
            }

            info.videoDuration = json.optLong(ByteStringDecoder.decode(new byte[]{}, 166));
            info.playStartedDuration = json.optLong(ByteStringDecoder.decode(new byte[]{}, 246));
            info.abParams = json.optString(StringDecoder.decode(new byte[]{}, 234));
            // abParams gets the same JSON-null-to-empty handling as videoUrl.
            if (JSONObject.NULL.toString().equals(info.abParams)) {
                info.abParams = "";
            }

            // The action, callback and click type codes are held as long, unlike the int codes
            // read above, so they are read with optLong.
            info.actionType = json.optLong(StringDecoder.decode(new byte[]{}, 212));
            info.callbackType = json.optLong(ByteStringDecoder.decode(new byte[]{}, 0));
            info.clickSceneType = json.optLong(ByteStringDecoder.decode(new byte[]{}, 159));
            info.itemClickType = json.optLong(ByteStringDecoder.decode(new byte[]{}, 72));
            // visiblePercent is the only floating-point field, and an absent key gives NaN rather
            // than 0.
            info.visiblePercent = json.optDouble(ByteStringDecoder.decode(new byte[]{}, 91));
        }
    }

    private static JSONObject toJson(InterstitialReportInfo info, JSONObject json) {
        // Keys already present in a passed-in object are left alone, including keys for fields
        // skipped below.
        if (json == null) {
            json = new JSONObject();
        }

        // Every numeric field follows the same rule: zero is treated as unset and omitted, so
        // status 0 with type 2 produces only the type key.
        if (info.status != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 80), info.status);
        }

        if (info.type != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 105), info.type);
        }

        if (info.loadDataTime != 0L) {
            JsonUtils.putValue(json, ByteStringDecoder.decode(new byte[]{}, 214), info.loadDataTime);
        }

        if (info.renderDuration != 0L) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 159), info.renderDuration);
        }

        if (info.renderType != 0) {
            JsonUtils.putValue(json, ByteStringDecoder.decode(new byte[]{}, 227), info.renderType);
        }

        if (info.expectedRenderType != 0) {
            JsonUtils.putValue(json, ByteStringDecoder.decode(new byte[]{}, 5), info.expectedRenderType);
        }

        if (info.materialType != 0) {
            JsonUtils.putValue(json, ByteStringDecoder.decode(new byte[]{}, 64), info.materialType);
        }

        if (info.downloadDuration != 0L) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 220), info.downloadDuration);
        }

        if (info.downloadType != 0) {
            JsonUtils.putValue(json, ByteStringDecoder.decode(new byte[]{}, 48), info.downloadType);
        }

        if (info.downloadSize != 0L) {
            JsonUtils.putValue(json, ByteStringDecoder.decode(new byte[]{}, 27), info.downloadSize);
        }

        if (info.creativeId != 0L) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 133), info.creativeId);
        }

        // Strings are written only when non-null and non-empty, and empty is exactly what
        // parseFields stores for an absent or null value.
        if (info.videoUrl != null && !info.videoUrl.equals("")) {
            JsonUtils.putValue(json, ByteStringDecoder.decode(new byte[]{}, 225), info.videoUrl);
        }

        if (info.videoDuration != 0L) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 200), info.videoDuration);
        }

        if (info.playStartedDuration != 0L) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 87), info.playStartedDuration);
        }

        if (info.abParams != null && !info.abParams.equals("")) {
            JsonUtils.putValue(json, ByteStringDecoder.decode(new byte[]{}, 183), info.abParams);
        }

        if (info.actionType != 0L) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 51), info.actionType);
        }

        if (info.callbackType != 0L) {
            JsonUtils.putValue(json, ByteStringDecoder.decode(new byte[]{}, 222), info.callbackType);
        }

        if (info.clickSceneType != 0L) {
            JsonUtils.putValue(json, ByteStringDecoder.decode(new byte[]{}, 135), info.clickSceneType);
        }

        if (info.itemClickType != 0L) {
            JsonUtils.putValue(json, ByteStringDecoder.decode(new byte[]{}, 253), info.itemClickType);
        }

        // The comparison is exact, so a small nonzero value such as 0.001 is still written.
        if (info.visiblePercent != 0.0D) {
            JsonUtils.putValue(json, ByteStringDecoder.decode(new byte[]{}, 76), info.visiblePercent);
        }

        return json;
    }
}
