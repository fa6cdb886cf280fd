/*
 * Converts a SplashSlideInfo to and from JSON: two texts, two ints and a nested DownloadTexts
 * model. Reading turns a JSON null text into an empty string and always builds a new DownloadTexts
 * that parses its own sub-object. Writing leaves out empty texts and zero ints, which read back as
 * "" and 0. The nested model is always handed to putModel.
 */
package com.kwad.sdk.core.json.parser;

import app.codec.StringDecoder;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.core.response.model.AdMatrixInfo;
import com.kwad.sdk.utils.JsonUtils;
import com.shared.text.codec.TextDecoder;

import org.json.JSONObject;

public final class SplashSlideInfoParser implements JsonParser2 {
    @Override
    public final void read(JsonModel jsonModel, JSONObject json) {
        readSlideInfo((AdMatrixInfo.SplashSlideInfo) jsonModel, json);
    }

    @Override
    public final JSONObject write(JsonModel jsonModel, JSONObject json) {
        return writeSlideInfo((AdMatrixInfo.SplashSlideInfo) jsonModel, json);
    }

    private static void readSlideInfo(AdMatrixInfo.SplashSlideInfo splashSlideInfo, JSONObject json) {
        if (json == null) {
            return;
        }
        splashSlideInfo.title = json.optString(TextDecoder.decode(new byte[]{}, 110));
        // optString renders a JSON null as the text "null", so without this check the title would
        // hold that literal word; a real string "null" is also cleared to "".
        if (JSONObject.NULL.toString().equals(splashSlideInfo.title)) {
            splashSlideInfo.title = "";
        }
        splashSlideInfo.subtitle = json.optString(TextDecoder.decode(new byte[]{}, 20));
        if (JSONObject.NULL.toString().equals(splashSlideInfo.subtitle)) {
            splashSlideInfo.subtitle = "";
        }
        // style and convertDistance read as 0 when absent, matching the zero check in
        // writeSlideInfo.
        splashSlideInfo.style = json.optInt(TextDecoder.decode(new byte[]{}, 166));
        splashSlideInfo.convertDistance = json.optInt(TextDecoder.decode(new byte[]{}, 217));
        // A new DownloadTexts replaces any earlier one before parsing, so even a missing key
        // leaves a non-null object, with parseJson given null.
        AdMatrixInfo.DownloadTexts downloadTexts = new AdMatrixInfo.DownloadTexts();
        splashSlideInfo.downloadTexts = downloadTexts;
        downloadTexts.parseJson(json.optJSONObject(StringDecoder.decode(new byte[]{}, 60)));
    }

    private static JSONObject writeSlideInfo(AdMatrixInfo.SplashSlideInfo splashSlideInfo, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        String title = splashSlideInfo.title;
        // A null or empty title is skipped; on read, optString's default "" brings it back as an
        // empty string.
        if (!(title == null || title.equals(""))) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 242), splashSlideInfo.title);
        }
        String subtitle = splashSlideInfo.subtitle;
        if (!(subtitle == null || subtitle.equals(""))) {
            JsonUtils.putValue(json, TextDecoder.decode(new byte[]{}, 182), splashSlideInfo.subtitle);
        }
        if (splashSlideInfo.style != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 1), splashSlideInfo.style);
        }
        if (splashSlideInfo.convertDistance != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 133), splashSlideInfo.convertDistance);
        }
        // Unlike the scalar fields, the nested model is passed on with no check.
        JsonUtils.putModel(json, StringDecoder.decode(new byte[]{}, 198), splashSlideInfo.downloadTexts);
        return json;
    }
}
