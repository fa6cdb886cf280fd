/*
 * Fills and dumps a HookConfig. Reading sets two long fields and a double field, and rebuilds four
 * lists. One list holds strings copied straight from an array, and the other three hold HookRule,
 * ReflectParam and RuleEntry objects, each parsed by its own parseJson from an array element.
 * Writing emits the scalar fields only when they are nonzero, and it passes the four lists to
 * JsonUtils.putValue with no check.
 */
package com.kwad.sdk.core.json.parser;

import app.codec.strings.text.decode.StringDecoder;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.lifecycle.HookConfig;
import com.kwad.sdk.m.param.ReflectParam;
import com.kwad.sdk.m.param.RuleEntry;
import com.kwad.sdk.utils.JsonUtils;
import com.textcodec.strings.decode.TextDecoder;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public final class StatsConfigJsonAdapter implements JsonParser2 {
    
    @Override
    public final void parseJson(JsonModel type, JSONObject json) {
        readStatsConfig((HookConfig) type, json);
    }
    
    @Override
    public final JSONObject toJson(JsonModel type, JSONObject json) {
        return writeStatsConfig((HookConfig) type, json);
    }
    
    /**
     * Each list is replaced by a new ArrayList before its array is read, so an absent array leaves
     * an empty list rather than null or the previous contents.
     */
    private static void readStatsConfig(HookConfig statsConfig, JSONObject jsonObject) {
        if (jsonObject == null) {
            return;
        }
        statsConfig.funcSwitch = jsonObject.optLong(StringDecoder.decode(new byte[]{}, 164));
        statsConfig.filterPackages = new ArrayList<String>();
        JSONArray jsonArraymFilterPkgs = jsonObject.optJSONArray(TextDecoder.decode(new byte[]{}, 80));
        if (jsonArraymFilterPkgs != null) {
            for (int i = 0; i < jsonArraymFilterPkgs.length(); i++) {
                // opt returns the raw element, so the elements must be strings; a number or a JSON
                // null element makes the cast throw ClassCastException.
                statsConfig.filterPackages.add((String) jsonArraymFilterPkgs.opt(i));
            }
        }
        statsConfig.hookRules = new ArrayList<HookConfig.HookRule>();
        JSONArray jsonArraymHookRules = jsonObject.optJSONArray(StringDecoder.decode(new byte[]{}, 123));
        if (jsonArraymHookRules != null) {
            for (int i = 0; i < jsonArraymHookRules.length(); i++) {
                HookConfig.HookRule item = new HookConfig.HookRule();
                // optJSONObject returns null for a non-object element, and that null is handed to
                // HookRule.parseJson; each element still adds one item, so the list size equals
                // the array length.
                item.parseJson(jsonArraymHookRules.optJSONObject(i));
                statsConfig.hookRules.add(item);
            }
        }
        statsConfig.byteCount = jsonObject.optLong(TextDecoder.decode(new byte[]{}, 251));
        // Unlike the other numeric reads, optDouble returns NaN rather than 0 when the key is
        // missing or not numeric.
        statsConfig.sampleRate = jsonObject.optDouble(TextDecoder.decode(new byte[]{}, 150));
        statsConfig.reflectParams = new ArrayList<ReflectParam>();
        JSONArray jsonArraymReflectParams = jsonObject.optJSONArray(TextDecoder.decode(new byte[]{}, 65));
        if (jsonArraymReflectParams != null) {
            for (int i = 0; i < jsonArraymReflectParams.length(); i++) {
                ReflectParam item = new ReflectParam();
                item.parseJson(jsonArraymReflectParams.optJSONObject(i));
                statsConfig.reflectParams.add(item);
            }
        }
        statsConfig.ruleEntries = new ArrayList<RuleEntry>();
        JSONArray jsonArraymRuleEntrys = jsonObject.optJSONArray(TextDecoder.decode(new byte[]{}, 83));
        if (jsonArraymRuleEntrys != null) {
            for (int i = 0; i < jsonArraymRuleEntrys.length(); i++) {
                RuleEntry item = new RuleEntry();
                item.parseJson(jsonArraymRuleEntrys.optJSONObject(i));
                statsConfig.ruleEntries.add(item);
            }
        }
    }
    
    private static JSONObject writeStatsConfig(HookConfig statsConfig, JSONObject jsonObject) {
        if (jsonObject == null) {
            jsonObject = new JSONObject();
        }
        // Scalars at 0 are left out of the output; the lists below are written whether or not they
        // are empty.
        if (statsConfig.funcSwitch != 0) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode(new byte[]{}, 165), statsConfig.funcSwitch);
        }
        JsonUtils.putValue(jsonObject, StringDecoder.decode(new byte[]{}, 197), statsConfig.filterPackages);
        JsonUtils.putValue(jsonObject, TextDecoder.decode(new byte[]{}, 234), statsConfig.hookRules);
        if (statsConfig.byteCount != 0) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode(new byte[]{}, 36), statsConfig.byteCount);
        }
        if (statsConfig.sampleRate != 0) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode(new byte[]{}, 56), statsConfig.sampleRate);
        }
        JsonUtils.putValue(jsonObject, StringDecoder.decode(new byte[]{}, 12), statsConfig.reflectParams);
        JsonUtils.putValue(jsonObject, StringDecoder.decode(new byte[]{}, 28), statsConfig.ruleEntries);
        return jsonObject;
    }
}
