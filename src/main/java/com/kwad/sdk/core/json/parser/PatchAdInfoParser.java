/*
 * Converts a PatchAdInfo to and from a JSONObject. It holds text, timing and close-flag settings
 * in two groups of fields, a weak and a strong style, plus a portrait type. parseJson and toJson
 * cast the model and delegate to private static helpers that read or write every field in a fixed
 * order, keeping no state between calls. Reading fills defaults for missing keys. Writing omits
 * strings that are null or empty and numbers that are zero, but always writes both close flags.
 */
package com.kwad.sdk.core.json.parser;

import app.codec.text.strings.decode.StringDecoder;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.core.response.model.AdStyleInfo.PlayDetailInfo.PatchAdInfo;
import com.kwad.sdk.utils.JsonUtils;
import com.alvotec.keys.text.KeyDecoder;

import org.json.JSONObject;

public final class PatchAdInfoParser implements JsonParser2 {
    @Override
    public final void parseJson(JsonModel object, JSONObject json) {
        readFields((PatchAdInfo) object, json);
    }

    @Override
    public final JSONObject toJson(JsonModel object, JSONObject json) {
        return writeFields((PatchAdInfo) object, json);
    }

    /**
     * A null json returns at once and leaves every field as it was; otherwise each field is
     * overwritten, and a missing key gives "", 0 or the given boolean fallback.
     */
    private static void readFields(PatchAdInfo patchAdInfo, JSONObject json) {
        if (json == null) {
            return;
        }
        patchAdInfo.weakStyleIcon = json.optString(StringDecoder.decode(new byte[]{}, 110));
        // optString returns the text "null" when the JSON value is null; it is mapped to "" here
        // and for every string field below.
        if (JSONObject.NULL.toString().equals(patchAdInfo.weakStyleIcon)) {
            patchAdInfo.weakStyleIcon = "";
        }
        patchAdInfo.weakStyleTitle = json.optString(KeyDecoder.decode(new byte[]{}, 99));
        if (JSONObject.NULL.toString().equals(patchAdInfo.weakStyleTitle)) {
            patchAdInfo.weakStyleTitle = "";
        }
        patchAdInfo.weakStyleDownloadingTitle = json.optString(KeyDecoder.decode(new byte[]{}, 213));
        if (JSONObject.NULL.toString().equals(patchAdInfo.weakStyleDownloadingTitle)) {
            patchAdInfo.weakStyleDownloadingTitle = "";
        }
        patchAdInfo.weakStyleAdMark = json.optString(KeyDecoder.decode(new byte[]{}, 175));
        if (JSONObject.NULL.toString().equals(patchAdInfo.weakStyleAdMark)) {
            patchAdInfo.weakStyleAdMark = "";
        }
        // Times are read with optLong, so a missing or non-numeric value becomes 0, which
        // writeFields later treats as absent.
        patchAdInfo.weakStyleAppearTime = json.optLong(StringDecoder.decode(new byte[]{}, 20));
        // The fallback is built with new Boolean on a decoded string, which is true only when that
        // string equals "true" ignoring case. It applies when the key is missing or cannot be read
        // as a boolean.
        patchAdInfo.weakStyleEnableClose = json.optBoolean(KeyDecoder.decode(new byte[]{}, 240), new Boolean(StringDecoder.decode(new byte[]{}, 144)).booleanValue());
        // optInt makes a missing key 0, the same value writeFields omits.
        patchAdInfo.typePortrait = json.optInt(KeyDecoder.decode(new byte[]{}, 99));
        patchAdInfo.strongStyleCardUrl = json.optString(StringDecoder.decode(new byte[]{}, 61));
        if (JSONObject.NULL.toString().equals(patchAdInfo.strongStyleCardUrl)) {
            patchAdInfo.strongStyleCardUrl = "";
        }
        patchAdInfo.strongStyleAppearTime = json.optLong(StringDecoder.decode(new byte[]{}, 28));
        patchAdInfo.strongStyleTitle = json.optString(StringDecoder.decode(new byte[]{}, 157));
        if (JSONObject.NULL.toString().equals(patchAdInfo.strongStyleTitle)) {
            patchAdInfo.strongStyleTitle = "";
        }
        patchAdInfo.strongStyleSubTitle = json.optString(StringDecoder.decode(new byte[]{}, 101));
        if (JSONObject.NULL.toString().equals(patchAdInfo.strongStyleSubTitle)) {
            patchAdInfo.strongStyleSubTitle = "";
        }
        patchAdInfo.strongStyleAdMark = json.optString(StringDecoder.decode(new byte[]{}, 0));
        if (JSONObject.NULL.toString().equals(patchAdInfo.strongStyleAdMark)) {
            patchAdInfo.strongStyleAdMark = "";
        }
        // Same fallback rule as weakStyleEnableClose, using its own decoded string.
        patchAdInfo.strongStyleEnableClose = json.optBoolean(StringDecoder.decode(new byte[]{}, 30), new Boolean(KeyDecoder.decode(new byte[]{}, 154)).booleanValue());
        patchAdInfo.weakStyleShowTime = json.optLong(StringDecoder.decode(new byte[]{}, 1));
        patchAdInfo.strongStyleShowTime = json.optLong(StringDecoder.decode(new byte[]{}, 152));
    }

    /**
     * A null json is replaced by a new object, so the caller must use the returned value rather
     * than the argument.
     */
    private static JSONObject writeFields(PatchAdInfo patchAdInfo, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        if (patchAdInfo.weakStyleIcon != null && !patchAdInfo.weakStyleIcon.equals("")) {
            JsonUtils.putValue(json, KeyDecoder.decode(new byte[]{}, 16), patchAdInfo.weakStyleIcon);
        }
        if (patchAdInfo.weakStyleTitle != null && !patchAdInfo.weakStyleTitle.equals("")) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 255), patchAdInfo.weakStyleTitle);
        }
        if (patchAdInfo.weakStyleDownloadingTitle != null && !patchAdInfo.weakStyleDownloadingTitle.equals("")) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 189), patchAdInfo.weakStyleDownloadingTitle);
        }
        if (patchAdInfo.weakStyleAdMark != null && !patchAdInfo.weakStyleAdMark.equals("")) {
            JsonUtils.putValue(json, KeyDecoder.decode(new byte[]{}, 39), patchAdInfo.weakStyleAdMark);
        }
        // Zero stands for unset: a weakStyleAppearTime of 0 writes no key, and reading that JSON
        // back gives 0 again through optLong.
        if (patchAdInfo.weakStyleAppearTime != 0) {
            JsonUtils.putValue(json, KeyDecoder.decode(new byte[]{}, 67), patchAdInfo.weakStyleAppearTime);
        }
        // Both close flags are written whatever their value, so false is stored explicitly instead
        // of falling back to the decoded default on the next read.
        JsonUtils.putValue(json, KeyDecoder.decode(new byte[]{}, 255), patchAdInfo.weakStyleEnableClose);
        if (patchAdInfo.typePortrait != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 3), patchAdInfo.typePortrait);
        }
        if (patchAdInfo.strongStyleCardUrl != null && !patchAdInfo.strongStyleCardUrl.equals("")) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 50), patchAdInfo.strongStyleCardUrl);
        }
        if (patchAdInfo.strongStyleAppearTime != 0) {
            JsonUtils.putValue(json, KeyDecoder.decode(new byte[]{}, 251), patchAdInfo.strongStyleAppearTime);
        }
        if (patchAdInfo.strongStyleTitle != null && !patchAdInfo.strongStyleTitle.equals("")) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 185), patchAdInfo.strongStyleTitle);
        }
        if (patchAdInfo.strongStyleSubTitle != null && !patchAdInfo.strongStyleSubTitle.equals("")) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 107), patchAdInfo.strongStyleSubTitle);
        }
        if (patchAdInfo.strongStyleAdMark != null && !patchAdInfo.strongStyleAdMark.equals("")) {
            JsonUtils.putValue(json, KeyDecoder.decode(new byte[]{}, 148), patchAdInfo.strongStyleAdMark);
        }
        // Written unconditionally for the same reason as weakStyleEnableClose.
        JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 203), patchAdInfo.strongStyleEnableClose);
        if (patchAdInfo.weakStyleShowTime != 0) {
            JsonUtils.putValue(json, KeyDecoder.decode(new byte[]{}, 215), patchAdInfo.weakStyleShowTime);
        }
        if (patchAdInfo.strongStyleShowTime != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 127), patchAdInfo.strongStyleShowTime);
        }
        return json;
    }
}
