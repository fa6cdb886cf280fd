/*
 * Fills and serialises a RuleEntry, which holds an int rule id, three string lists and a nested
 * ReflectParam. readJson and writeJson cast the JsonModel to RuleEntry and delegate to private
 * static helpers. Parsing replaces each list and the param with new instances before filling them,
 * so after a non-null object is parsed the model keeps no entries from an earlier parse and holds
 * no null list. Serialising skips a zero rule id but always writes the three lists and the param.
 */
package com.kwad.sdk.core.json.parser;

import app.codec.StringDecoder;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.utils.JsonHelper;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public final class ProfileConfigConverter implements JsonParser2 {

    @Override
    public final void readJson(JsonModel jsonModel, JSONObject jSONObject) {
        parseFields((com.kwad.sdk.m.param.RuleEntry) jsonModel, jSONObject);
    }

    @Override
    public final JSONObject writeJson(JsonModel jsonModel, JSONObject jSONObject) {
        return toJson((com.kwad.sdk.m.param.RuleEntry) jsonModel, jSONObject);
    }

    private static void parseFields(com.kwad.sdk.m.param.RuleEntry ruleEntry, JSONObject jSONObject) {
        if (jSONObject == null) {
            return;
        }
        ruleEntry.ruleId = jSONObject.optInt(com.text.codec.impl.StringDecoder.decode(new byte[]{}, 91));
        // The list is created before the array lookup, so a missing key, or a key whose value is
        // not an array, leaves an empty list rather than null.
        ruleEntry.includeList = new ArrayList<>();
        JSONArray optJSONArray = jSONObject.optJSONArray(com.text.codec.impl.StringDecoder.decode(new byte[]{}, 27));
        if (optJSONArray != null) {
            for (int i2 = 0; i2 < optJSONArray.length(); i2++) {
                // Each element is cast to String. Any non-string element, including a JSON null,
                // throws ClassCastException and aborts the parse, leaving the later fields unset.
                ruleEntry.includeList.add((String) optJSONArray.opt(i2));
            }
        }
        // The nested object may be absent, in which case optJSONObject passes null to parseJson.
        ruleEntry.param = new com.kwad.sdk.m.param.ReflectParam();
        ruleEntry.param.parseJson(jSONObject.optJSONObject(com.text.codec.impl.StringDecoder.decode(new byte[]{}, 46)));
        ruleEntry.excludeList = new ArrayList<>();
        JSONArray optJSONArray2 = jSONObject.optJSONArray(StringDecoder.decode(new byte[]{}, 45));
        if (optJSONArray2 != null) {
            for (int i3 = 0; i3 < optJSONArray2.length(); i3++) {
                ruleEntry.excludeList.add((String) optJSONArray2.opt(i3));
            }
        }
        ruleEntry.eventList = new ArrayList<>();
        JSONArray optJSONArray3 = jSONObject.optJSONArray(com.text.codec.impl.StringDecoder.decode(new byte[]{}, 14));
        if (optJSONArray3 != null) {
            for (int i4 = 0; i4 < optJSONArray3.length(); i4++) {
                ruleEntry.eventList.add((String) optJSONArray3.opt(i4));
            }
        }
    }

    private static JSONObject toJson(com.kwad.sdk.m.param.RuleEntry ruleEntry, JSONObject jSONObject) {
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        if (ruleEntry.ruleId != 0) {
            JsonHelper.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 63), ruleEntry.ruleId);
        }
        // Empty lists are still written, unlike the rule id, which is skipped when it is zero.
        JsonHelper.putValue(jSONObject, com.text.codec.impl.StringDecoder.decode(new byte[]{}, 164), ruleEntry.includeList);
        JsonHelper.putModel(jSONObject, com.text.codec.impl.StringDecoder.decode(new byte[]{}, 177), ruleEntry.param);
        JsonHelper.putValue(jSONObject, com.text.codec.impl.StringDecoder.decode(new byte[]{}, 1), ruleEntry.excludeList);
        JsonHelper.putValue(jSONObject, com.text.codec.impl.StringDecoder.decode(new byte[]{}, 187), ruleEntry.eventList);
        return jSONObject;
    }
}
