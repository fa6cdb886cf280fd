/*
 * Converts a creative score record, made of two longs, two ints and one string, to and from a
 * JSONObject. The public overrides cast the generic model and delegate to a private static reader
 * and writer. Reading uses the opt defaults and turns the text "null" into an empty string.
 * Writing omits zero and empty fields, so they read back as the same defaults.
 */
package com.kwad.sdk.core.json.parser;

import app.codec.StringDecoder;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.core.report.CreativeScore;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

public final class CreativeScoreParser implements JsonParser2 {
    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject json) {
        return toJson((CreativeScore) jsonModel, json);
    }

    @Override
    public final void fromJson(JsonModel jsonModel, JSONObject json) {
        fromJson((CreativeScore) jsonModel, json);
    }

    /**
     * A null object returns early and leaves every field unchanged. llsid and creativeId are read
     * with optLong, so values beyond the int range are kept, and any missing numeric key becomes
     * 0.
     */
    private static void fromJson(CreativeScore creativeScore, JSONObject json) {
        if (json == null) {
            return;
        }
        creativeScore.llsid = json.optLong(StringDecoder.decode(new byte[]{},88));
        creativeScore.creativeId = json.optLong(com.alvotec.text.util.StringDecoder.decode(new byte[]{},30));
        creativeScore.score = json.optInt(com.alvotec.text.util.StringDecoder.decode(new byte[]{},218));
        creativeScore.itemType = json.optInt(com.alvotec.text.util.StringDecoder.decode(new byte[]{},147));
        creativeScore.source = json.optString(StringDecoder.decode(new byte[]{},197));
        // A JSON null comes back from optString as the text "null", so it is replaced with an
        // empty string to match what the writer treats as absent.
        if (JSONObject.NULL.toString().equals(creativeScore.source)) {
            creativeScore.source = "";
        }
    }

    /**
     * Fills the given object in place, or a new one when it is null. Zero numbers and a null or
     * empty source add no key, so an all-default record produces an empty object, for example
     * score 0 and source "".
     */
    private static JSONObject toJson(CreativeScore creativeScore, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        if (creativeScore.llsid != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{},213), creativeScore.llsid);
        }
        if (creativeScore.creativeId != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{},108), creativeScore.creativeId);
        }
        if (creativeScore.score != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{},210), creativeScore.score);
        }
        if (creativeScore.itemType != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{},117), creativeScore.itemType);
        }
        if (creativeScore.source != null && !creativeScore.source.equals("")) {
            JsonUtils.putValue(json, com.alvotec.text.util.StringDecoder.decode(new byte[]{},221), creativeScore.source);
        }
        return json;
    }
}
