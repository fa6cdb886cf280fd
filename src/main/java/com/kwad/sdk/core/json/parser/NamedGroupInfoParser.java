/*
 * Converts a ReflectParam.ParamGroup to and from a JSONObject: a name, a hasNext flag and a list
 * of ReflectParam.ParamEntry items. parseJson and toJson cast the model and delegate. On read,
 * entries are parsed one by one through each ParamEntry's own parseJson. On write, the whole list
 * is handed to JsonUtils.putValue.
 */
package com.kwad.sdk.core.json.parser;

import app.codec.StringDecoder;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.m.param.ReflectParam;
import com.kwad.sdk.utils.JsonUtils;
import com.strings.codec.KeyDecoder;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public final class NamedGroupInfoParser implements JsonParser2 {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jSONObject) {
        parseFields((ReflectParam.ParamGroup) jsonModel, jSONObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jSONObject) {
        return writeFields((ReflectParam.ParamGroup) jsonModel, jSONObject);
    }

    private static void parseFields(ReflectParam.ParamGroup paramGroup, JSONObject jSONObject) {
        if (jSONObject == null) {
            return;
        }
        paramGroup.name = jSONObject.optString(StringDecoder.decode(new byte[0], 111));
        if (JSONObject.NULL.toString().equals(paramGroup.name)) {
            paramGroup.name = "";
        }
        // optBoolean gives false when the key is missing, which matches writeFields writing the
        // flag only when it is true.
        paramGroup.hasNext = jSONObject.optBoolean(StringDecoder.decode(new byte[0], 191));
        // The list is replaced even when the array is missing, so earlier entries are dropped and
        // the result is an empty list.
        paramGroup.entries = new ArrayList();
        JSONArray entriesArray = jSONObject.optJSONArray(KeyDecoder.decode(new byte[0], 217));
        if (entriesArray != null) {
            for (int i = 0; i < entriesArray.length(); i++) {
                ReflectParam.ParamEntry paramEntry = new ReflectParam.ParamEntry();
                // optJSONObject returns null for an element that is not an object. An entry is
                // still created and added for it, so the list length equals the array length.
                paramEntry.parseJson(entriesArray.optJSONObject(i));
                paramGroup.entries.add(paramEntry);
            }
        }
    }

    private static JSONObject writeFields(ReflectParam.ParamGroup paramGroup, JSONObject jSONObject) {
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        String name = paramGroup.name;
        if (name != null && !name.equals("")) {
            JsonUtils.putValue(jSONObject, KeyDecoder.decode(new byte[0], 36), paramGroup.name);
        }
        boolean hasNext = paramGroup.hasNext;
        if (hasNext) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[0], 132), hasNext);
        }
        JsonUtils.putValue(jSONObject, KeyDecoder.decode(new byte[0], 0), paramGroup.entries);
        return jSONObject;
    }
}
