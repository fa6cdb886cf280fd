/*
 * Reads and writes an ExtraDisplayInfo's list of ExposeTagInfo entries, using a JSON array of
 * objects. Each array element is handed to ExposeTagInfo.parseJson. On write the whole list is put
 * under one key with no emptiness check, unlike the scalar parsers.
 */
package com.kwad.sdk.core.json.parser;

import app.codec.text.strings.runtime.StringDecoder;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.core.response.model.AdStyleInfo.ExposeTagInfo;
import com.kwad.sdk.core.response.model.AdStyleInfo.ExtraDisplayInfo;
import com.kwad.sdk.utils.JsonHelper;
import com.guard.text.codec.TextDecoder;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public final class ExtraDisplayInfoParser implements JsonParser2 {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jSONObject) {
        readFields((ExtraDisplayInfo) jsonModel, jSONObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jSONObject) {
        return writeFields((ExtraDisplayInfo) jsonModel, jSONObject);
    }

    private static void readFields(ExtraDisplayInfo extraDisplayInfo, JSONObject jSONObject) {
        if (jSONObject != null) {
            // The list is replaced by a new empty one before the array is read. A missing or
            // non-array key therefore leaves an empty list rather than null, and earlier entries
            // are discarded.
            extraDisplayInfo.exposeTagInfoList = new ArrayList();
            JSONArray optJSONArray = jSONObject.optJSONArray(StringDecoder.decode(new byte[0], 175));
            if (optJSONArray != null) {
                // One ExposeTagInfo is added per array slot. optJSONObject returns null for a slot
                // that is not an object, and that null is passed on, so the list has as many
                // entries as the array has slots if parseJson returns normally.
                for (int i = 0; i < optJSONArray.length(); i++) {
                    ExposeTagInfo exposeTagInfo = new ExposeTagInfo();
                    exposeTagInfo.parseJson(optJSONArray.optJSONObject(i));
                    extraDisplayInfo.exposeTagInfoList.add(exposeTagInfo);
                }
            }
        }
    }

    private static JSONObject writeFields(ExtraDisplayInfo extraDisplayInfo, JSONObject jSONObject) {
        JSONObject jSONObject2;
        if (jSONObject != null) {
            jSONObject2 = jSONObject;
        } else {
            jSONObject2 = new JSONObject();
        }
        // The list is written even when it is empty or null; how it is encoded is left to
        // JsonHelper.putValue.
        JsonHelper.putValue(jSONObject2, TextDecoder.decode(new byte[0], 77), extraDisplayInfo.exposeTagInfoList);
        return jSONObject2;
    }
}
