/*
 * Maps a RequestInfo model to and from a JSON object covering twenty-five string fields
 * (twenty-four numbered ones plus uaid), eight int fields, one long and one JSON array. parseJson
 * and toJson cast the generic model and hand off to the static readFromJson and writeToJson, which
 * handle one field at a time in a fixed order. Each JSON key is produced at call time by a
 * StringDecoder or TextDecoder call, and the reader and writer build each field's key through
 * separate calls. Reading turns absent or null strings into empty ones and absent numbers into
 * zero, and writing leaves out empty strings and zero numbers.
 */
package com.kwad.sdk.core.json.parser;

import app.codec.StringDecoder;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.core.request.model.RequestInfo;
import com.kwad.sdk.utils.JsonUtils;
import com.strings.codec.decoder.TextDecoder;

import org.json.JSONObject;

/**
 * Holds no state, so each call works only on the model and JSON object passed in, and one instance
 * can serve any number of models.
 */
public final class RequestJsonParser implements JsonParser2 {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject json) {
        // A model of any other type fails here with ClassCastException before any field is read.
        readFromJson((RequestInfo) jsonModel, json);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject json) {
        // Returns whatever writeToJson filled, which is the caller's json itself when it is
        // non-null.
        return writeToJson((RequestInfo) jsonModel, json);
    }

    private static void readFromJson(RequestInfo requestModel, JSONObject json) {
        // A null source leaves every field of the model as it was, rather than resetting the
        // fields to empty or zero.
        if (json == null) {
            return;
        }
        // optString gives an empty string for an absent key and the text null for a JSON null
        // value. The check below turns that text, and a literal string null, into an empty string,
        // and every string field repeats this pattern.
        requestModel.stringParam1 = json.optString(StringDecoder.decode(new byte[]{}, 211));
        if (JSONObject.NULL.toString().equals(requestModel.stringParam1)) {
            requestModel.stringParam1 = "";
        }
        // This key comes from TextDecoder rather than StringDecoder, and each field uses the
        // decoder and argument it is paired with here, so changing either one changes which entry
        // is read.
        requestModel.stringParam2 = json.optString(TextDecoder.decode(new byte[]{}, 86));
        if (JSONObject.NULL.toString().equals(requestModel.stringParam2)) {
            requestModel.stringParam2 = "";
        }
        // A non-string value is not rejected: optString returns its text form, so a number 12 in
        // the JSON arrives as the string "12".
        requestModel.stringParam3 = json.optString(StringDecoder.decode(new byte[]{}, 145));
        if (JSONObject.NULL.toString().equals(requestModel.stringParam3)) {
            requestModel.stringParam3 = "";
        }
        requestModel.stringParam4 = json.optString(StringDecoder.decode(new byte[]{}, 163));
        if (JSONObject.NULL.toString().equals(requestModel.stringParam4)) {
            requestModel.stringParam4 = "";
        }
        requestModel.stringParam5 = json.optString(TextDecoder.decode(new byte[]{}, 18));
        if (JSONObject.NULL.toString().equals(requestModel.stringParam5)) {
            requestModel.stringParam5 = "";
        }
        requestModel.stringParam6 = json.optString(TextDecoder.decode(new byte[]{}, 16));
        if (JSONObject.NULL.toString().equals(requestModel.stringParam6)) {
            requestModel.stringParam6 = "";
        }
        requestModel.stringParam7 = json.optString(TextDecoder.decode(new byte[]{}, 200));
        if (JSONObject.NULL.toString().equals(requestModel.stringParam7)) {
            requestModel.stringParam7 = "";
        }
        requestModel.stringParam8 = json.optString(StringDecoder.decode(new byte[]{}, 119));
        if (JSONObject.NULL.toString().equals(requestModel.stringParam8)) {
            requestModel.stringParam8 = "";
        }
        // optInt yields 0 when the key is absent or the value cannot be read as a number. A
        // fractional value is cut toward zero, so 3.7 gives 3, and no null check is needed because
        // the result is a primitive.
        requestModel.intParam1 = json.optInt(TextDecoder.decode(new byte[]{}, 106));
        // A numeric string is also accepted, so "42" gives 42.
        requestModel.intParam2 = json.optInt(StringDecoder.decode(new byte[]{}, 79));
        requestModel.stringParam9 = json.optString(StringDecoder.decode(new byte[]{}, 232));
        if (JSONObject.NULL.toString().equals(requestModel.stringParam9)) {
            requestModel.stringParam9 = "";
        }
        requestModel.stringParam10 = json.optString(StringDecoder.decode(new byte[]{}, 165));
        if (JSONObject.NULL.toString().equals(requestModel.stringParam10)) {
            requestModel.stringParam10 = "";
        }
        // These four int reads share optInt's fallback: an absent, JSON-null or non-numeric value
        // gives 0, which the writer later treats as unset.
        requestModel.intParam3 = json.optInt(StringDecoder.decode(new byte[]{}, 162));
        requestModel.intParam4 = json.optInt(StringDecoder.decode(new byte[]{}, 133));
        requestModel.intParam5 = json.optInt(StringDecoder.decode(new byte[]{}, 211));
        requestModel.intParam6 = json.optInt(StringDecoder.decode(new byte[]{}, 142));
        requestModel.stringParam11 = json.optString(TextDecoder.decode(new byte[]{}, 102));
        if (JSONObject.NULL.toString().equals(requestModel.stringParam11)) {
            requestModel.stringParam11 = "";
        }
        requestModel.stringParam12 = json.optString(TextDecoder.decode(new byte[]{}, 195));
        if (JSONObject.NULL.toString().equals(requestModel.stringParam12)) {
            requestModel.stringParam12 = "";
        }
        requestModel.stringParam13 = json.optString(TextDecoder.decode(new byte[]{}, 61));
        if (JSONObject.NULL.toString().equals(requestModel.stringParam13)) {
            requestModel.stringParam13 = "";
        }
        requestModel.intParam7 = json.optInt(TextDecoder.decode(new byte[]{}, 251));
        requestModel.stringParam14 = json.optString(StringDecoder.decode(new byte[]{}, 24));
        if (JSONObject.NULL.toString().equals(requestModel.stringParam14)) {
            requestModel.stringParam14 = "";
        }
        requestModel.stringParam15 = json.optString(StringDecoder.decode(new byte[]{}, 227));
        if (JSONObject.NULL.toString().equals(requestModel.stringParam15)) {
            requestModel.stringParam15 = "";
        }
        requestModel.stringParam16 = json.optString(StringDecoder.decode(new byte[]{}, 118));
        if (JSONObject.NULL.toString().equals(requestModel.stringParam16)) {
            requestModel.stringParam16 = "";
        }
        requestModel.stringParam17 = json.optString(TextDecoder.decode(new byte[]{}, 63));
        if (JSONObject.NULL.toString().equals(requestModel.stringParam17)) {
            requestModel.stringParam17 = "";
        }
        // optJSONArray returns null when the key is absent or holds something other than an array,
        // so arrayParam can end up null. Unlike the string fields, it gets no fallback.
        requestModel.arrayParam = json.optJSONArray(StringDecoder.decode(new byte[]{}, 184));
        requestModel.stringParam18 = json.optString(TextDecoder.decode(new byte[]{}, 135));
        if (JSONObject.NULL.toString().equals(requestModel.stringParam18)) {
            requestModel.stringParam18 = "";
        }
        requestModel.uaid = json.optString(TextDecoder.decode(new byte[]{}, 188));
        if (JSONObject.NULL.toString().equals(requestModel.uaid)) {
            requestModel.uaid = "";
        }
        requestModel.stringParam19 = json.optString(TextDecoder.decode(new byte[]{}, 165));
        if (JSONObject.NULL.toString().equals(requestModel.stringParam19)) {
            requestModel.stringParam19 = "";
        }
        requestModel.intParam8 = json.optInt(TextDecoder.decode(new byte[]{}, 175));
        requestModel.stringParam20 = json.optString(StringDecoder.decode(new byte[]{}, 98));
        if (JSONObject.NULL.toString().equals(requestModel.stringParam20)) {
            requestModel.stringParam20 = "";
        }
        requestModel.stringParam21 = json.optString(StringDecoder.decode(new byte[]{}, 234));
        if (JSONObject.NULL.toString().equals(requestModel.stringParam21)) {
            requestModel.stringParam21 = "";
        }
        requestModel.stringParam22 = json.optString(StringDecoder.decode(new byte[]{}, 117));
        if (JSONObject.NULL.toString().equals(requestModel.stringParam22)) {
            requestModel.stringParam22 = "";
        }
        // Read with optLong, so values above the int range are kept whole, and it falls back to 0
        // for an absent or non-numeric value.
        requestModel.longParam = json.optLong(StringDecoder.decode(new byte[]{}, 60));
        requestModel.stringParam23 = json.optString(TextDecoder.decode(new byte[]{}, 15));
        if (JSONObject.NULL.toString().equals(requestModel.stringParam23)) {
            requestModel.stringParam23 = "";
        }
        requestModel.stringParam24 = json.optString(TextDecoder.decode(new byte[]{}, 222));
        if (JSONObject.NULL.toString().equals(requestModel.stringParam24)) {
            requestModel.stringParam24 = "";
        }
    }

    /**
     * Adds only the fields that carry a value: strings that are non-null and non-empty, and
     * numbers that are non-zero. For example, intParam1 = 5 is written but intParam1 = 0 is left
     * out, and a reader using optInt on the missing key gets 0 back anyway.
     */
    private static JSONObject writeToJson(RequestInfo requestModel, JSONObject json) {
        // A null target gets a new object; otherwise the entries are added to the caller's object,
        // which is changed in place and returned.
        if (json == null) {
            json = new JSONObject();
        }
        String stringParam1 = requestModel.stringParam1;
        // Null and empty are treated alike and skipped, which matches the reader, since a missing
        // key and a JSON null both read back as an empty string.
        if (!(stringParam1 == null || stringParam1.equals(""))) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 165), requestModel.stringParam1);
        }
        String stringParam2 = requestModel.stringParam2;
        if (!(stringParam2 == null || stringParam2.equals(""))) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 172), requestModel.stringParam2);
        }
        String stringParam3 = requestModel.stringParam3;
        if (!(stringParam3 == null || stringParam3.equals(""))) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 163), requestModel.stringParam3);
        }
        String stringParam4 = requestModel.stringParam4;
        if (!(stringParam4 == null || stringParam4.equals(""))) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 179), requestModel.stringParam4);
        }
        String stringParam5 = requestModel.stringParam5;
        if (!(stringParam5 == null || stringParam5.equals(""))) {
            JsonUtils.putValue(json, TextDecoder.decode(new byte[]{}, 11), requestModel.stringParam5);
        }
        String stringParam6 = requestModel.stringParam6;
        if (!(stringParam6 == null || stringParam6.equals(""))) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 81), requestModel.stringParam6);
        }
        String stringParam7 = requestModel.stringParam7;
        if (!(stringParam7 == null || stringParam7.equals(""))) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 99), requestModel.stringParam7);
        }
        String stringParam8 = requestModel.stringParam8;
        if (!(stringParam8 == null || stringParam8.equals(""))) {
            JsonUtils.putValue(json, TextDecoder.decode(new byte[]{}, 179), requestModel.stringParam8);
        }
        // Only zero is skipped, as the default value; a negative number such as -1 is non-zero and
        // is written.
        if (requestModel.intParam1 != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 232), requestModel.intParam1);
        }
        if (requestModel.intParam2 != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 17), requestModel.intParam2);
        }
        String stringParam9 = requestModel.stringParam9;
        if (!(stringParam9 == null || stringParam9.equals(""))) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 8), requestModel.stringParam9);
        }
        String stringParam10 = requestModel.stringParam10;
        if (!(stringParam10 == null || stringParam10.equals(""))) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 104), requestModel.stringParam10);
        }
        if (requestModel.intParam3 != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 74), requestModel.intParam3);
        }
        if (requestModel.intParam4 != 0) {
            JsonUtils.putValue(json, TextDecoder.decode(new byte[]{}, 174), requestModel.intParam4);
        }
        if (requestModel.intParam5 != 0) {
            JsonUtils.putValue(json, TextDecoder.decode(new byte[]{}, 139), requestModel.intParam5);
        }
        if (requestModel.intParam6 != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 146), requestModel.intParam6);
        }
        String stringParam11 = requestModel.stringParam11;
        if (!(stringParam11 == null || stringParam11.equals(""))) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 186), requestModel.stringParam11);
        }
        String stringParam12 = requestModel.stringParam12;
        if (!(stringParam12 == null || stringParam12.equals(""))) {
            JsonUtils.putValue(json, TextDecoder.decode(new byte[]{}, 32), requestModel.stringParam12);
        }
        String stringParam13 = requestModel.stringParam13;
        if (!(stringParam13 == null || stringParam13.equals(""))) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 20), requestModel.stringParam13);
        }
        if (requestModel.intParam7 != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 122), requestModel.intParam7);
        }
        String stringParam14 = requestModel.stringParam14;
        if (!(stringParam14 == null || stringParam14.equals(""))) {
            JsonUtils.putValue(json, TextDecoder.decode(new byte[]{}, 20), requestModel.stringParam14);
        }
        String stringParam15 = requestModel.stringParam15;
        if (!(stringParam15 == null || stringParam15.equals(""))) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 69), requestModel.stringParam15);
        }
        String stringParam16 = requestModel.stringParam16;
        if (!(stringParam16 == null || stringParam16.equals(""))) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 171), requestModel.stringParam16);
        }
        String stringParam17 = requestModel.stringParam17;
        if (!(stringParam17 == null || stringParam17.equals(""))) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 178), requestModel.stringParam17);
        }
        // Unlike every other field, arrayParam goes to putValue with no null or emptiness check,
        // so what happens for a null array depends on JsonUtils.putValue.
        JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 167), requestModel.arrayParam);
        String stringParam18 = requestModel.stringParam18;
        if (!(stringParam18 == null || stringParam18.equals(""))) {
            JsonUtils.putValue(json, TextDecoder.decode(new byte[]{}, 160), requestModel.stringParam18);
        }
        // uaid is written under the same non-null, non-empty rule as the numbered string fields.
        String uaid = requestModel.uaid;
        if (!(uaid == null || uaid.equals(""))) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 217), requestModel.uaid);
        }
        String stringParam19 = requestModel.stringParam19;
        if (!(stringParam19 == null || stringParam19.equals(""))) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 111), requestModel.stringParam19);
        }
        // Because zero is skipped, an intParam8 set to 0 on purpose looks the same in the output
        // as one never set.
        if (requestModel.intParam8 != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 152), requestModel.intParam8);
        }
        String stringParam20 = requestModel.stringParam20;
        if (!(stringParam20 == null || stringParam20.equals(""))) {
            JsonUtils.putValue(json, TextDecoder.decode(new byte[]{}, 58), requestModel.stringParam20);
        }
        String stringParam21 = requestModel.stringParam21;
        if (!(stringParam21 == null || stringParam21.equals(""))) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 205), requestModel.stringParam21);
        }
        String stringParam22 = requestModel.stringParam22;
        if (!(stringParam22 == null || stringParam22.equals(""))) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 244), requestModel.stringParam22);
        }
        // The long follows the same skip-on-zero rule as the ints, compared as a long so large
        // values are not cut.
        if (requestModel.longParam != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 184), requestModel.longParam);
        }
        String stringParam23 = requestModel.stringParam23;
        if (!(stringParam23 == null || stringParam23.equals(""))) {
            JsonUtils.putValue(json, TextDecoder.decode(new byte[]{}, 243), requestModel.stringParam23);
        }
        String stringParam24 = requestModel.stringParam24;
        if (!(stringParam24 == null || stringParam24.equals(""))) {
            JsonUtils.putValue(json, TextDecoder.decode(new byte[]{}, 117), requestModel.stringParam24);
        }
        // The returned object holds only the entries whose values passed their checks, plus
        // whatever putValue stored for arrayParam.
        return json;
    }
}
