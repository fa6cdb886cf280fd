/*
 * Copies the fields of a ParamEntry to and from a JSONObject. The two JsonParser2 methods cast the
 * model and hand it to private static helpers. Reading fills scalar strings, a list of strings and
 * a list of nested ParamEntry children, and each child is parsed through its own parseJson, so the
 * whole tree is read depth-first. Writing skips null or empty strings but always emits both lists,
 * and no state is kept between calls.
 */
package com.kwad.sdk.core.json.parser;

import app.codec.text.strings.decode.StringDecoder;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.m.param.ParamEntry;
import com.kwad.sdk.utils.JsonUtils;
import com.alvotec.keys.text.KeyDecoder;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public final class FieldInfoParser implements JsonParser2 {
    /**
     * The cast assumes the model is a ParamEntry; any other JsonModel throws ClassCastException.
     */
    @Override
    public final void parseJson(JsonModel object, JSONObject json) {
        readFields((ParamEntry) object, json);
    }

    @Override
    public final JSONObject toJson(JsonModel object, JSONObject json) {
        return writeFields((ParamEntry) object, json);
    }

    /**
     * A null json returns before any assignment, so the entry keeps its old values; otherwise both
     * lists are replaced by new ones even when the JSON has no array for them.
     */
    private static void readFields(ParamEntry paramEntry, JSONObject json) {
        if (json == null) {
            return;
        }
        paramEntry.type = json.optString(KeyDecoder.decode(new byte[]{}, 125));
        // optString gives "" for a missing key and the text "null" for a JSON null, so this check
        // makes both cases read back as an empty string; the same applies to the later string
        // fields.
        if (JSONObject.NULL.toString().equals(paramEntry.type)) {
            paramEntry.type = "";
        }
        paramEntry.rawValue = json.optString(KeyDecoder.decode(new byte[]{}, 176));
        if (JSONObject.NULL.toString().equals(paramEntry.rawValue)) {
            paramEntry.rawValue = "";
        }
        paramEntry.elementType = json.optString(KeyDecoder.decode(new byte[]{}, 155));
        if (JSONObject.NULL.toString().equals(paramEntry.elementType)) {
            paramEntry.elementType = "";
        }
        paramEntry.rawValues = new ArrayList();
        JSONArray optJSONArray = json.optJSONArray(KeyDecoder.decode(new byte[]{}, 180));
        if (optJSONArray != null) {
            for (int i = 0; i < optJSONArray.length(); i++) {
                // Each element must be a string; any other value, including a JSON null, makes the
                // cast throw ClassCastException.
                paramEntry.rawValues.add((String) optJSONArray.opt(i));
            }
        }
        paramEntry.fieldName = json.optString(StringDecoder.decode(new byte[]{}, 145));
        if (JSONObject.NULL.toString().equals(paramEntry.fieldName)) {
            paramEntry.fieldName = "";
        }
        paramEntry.className = json.optString(StringDecoder.decode(new byte[]{}, 192));
        if (JSONObject.NULL.toString().equals(paramEntry.className)) {
            paramEntry.className = "";
        }
        paramEntry.children = new ArrayList();
        JSONArray optJSONArray2 = json.optJSONArray(KeyDecoder.decode(new byte[]{}, 106));
        if (optJSONArray2 != null) {
            for (int i2 = 0; i2 < optJSONArray2.length(); i2++) {
                ParamEntry paramEntry2 = new ParamEntry();
                // Each nested object is read into a fresh ParamEntry through its own parseJson, so
                // deeper levels nest the same way.
                paramEntry2.parseJson(optJSONArray2.optJSONObject(i2));
                paramEntry.children.add(paramEntry2);
            }
        }
    }

    /**
     * A null json is replaced by a new object, so callers must use the return value. String fields
     * equal to "" are left out, and reading such JSON back gives "" again from optString.
     */
    private static JSONObject writeFields(ParamEntry paramEntry, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        if (paramEntry.type != null && !paramEntry.type.equals("")) {
            JsonUtils.putValue(json, KeyDecoder.decode(new byte[]{}, 251), paramEntry.type);
        }
        if (paramEntry.rawValue != null && !paramEntry.rawValue.equals("")) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 26), paramEntry.rawValue);
        }
        if (paramEntry.elementType != null && !paramEntry.elementType.equals("")) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 138), paramEntry.elementType);
        }
        // Unlike the string fields, both lists are put unconditionally, so even an empty list
        // reaches putValue.
        JsonUtils.putValue(json, KeyDecoder.decode(new byte[]{}, 15), paramEntry.rawValues);
        if (paramEntry.fieldName != null && !paramEntry.fieldName.equals("")) {
            JsonUtils.putValue(json, KeyDecoder.decode(new byte[]{}, 128), paramEntry.fieldName);
        }
        if (paramEntry.className != null && !paramEntry.className.equals("")) {
            JsonUtils.putValue(json, KeyDecoder.decode(new byte[]{}, 188), paramEntry.className);
        }
        JsonUtils.putValue(json, KeyDecoder.decode(new byte[]{}, 4), paramEntry.children);
        return json;
    }
}
