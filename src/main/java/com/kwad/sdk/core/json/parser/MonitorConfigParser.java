/*
 * Reads and writes a MonitorConfig: four string lists, a list of nested AppConfig objects, two int
 * settings, a sampling ratio and a flags value. The JsonParser2 methods cast the model and
 * delegate to static helpers. Parsing replaces every list with a fresh ArrayList, so a missing
 * array yields an empty list rather than keeping old data. The numeric settings use defaults
 * parsed from decoded strings. Writing emits all lists and numeric settings unconditionally; only
 * flags is skipped when zero.
 */
package com.kwad.sdk.core.json.parser;

import app.codec.StringDecoder;

import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.crash.online.monitor.config.AppConfig;
import com.kwad.sdk.crash.online.monitor.config.MonitorConfig;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.utils.JsonUtils;
import com.textcodec.strings.util.TextDecoder;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public final class MonitorConfigParser implements JsonParser2 {

    @Override
    public final void parseJson(JsonModel model, JSONObject json) {
        parseFields((MonitorConfig) model, json);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject json) {
        return writeFields((MonitorConfig) model, json);
    }

    private static void parseFields(MonitorConfig config, JSONObject json) {
        if (json == null) {
            return;
        }
        // The list is replaced before filling, so contents from an earlier parse never mix with
        // new entries.
        config.includeList = new ArrayList<String>();
        JSONArray jsonArray = json.optJSONArray(TextDecoder.decode(new byte[]{}, 9));
        if (jsonArray != null) {
            for (int i = 0; i < jsonArray.length(); ++i) {
                // Each element is cast to String; a number, object or JSON null element makes the
                // cast throw ClassCastException.
                config.includeList.add((String) jsonArray.opt(i));
            }
        }

        config.excludeList = new ArrayList<String>();
        JSONArray jsonArray2 = json.optJSONArray(TextDecoder.decode(new byte[]{}, 50));
        if (jsonArray2 != null) {
            for (int i = 0; i < jsonArray2.length(); ++i) {
                config.excludeList.add((String) jsonArray2.opt(i));
            }
        }
        config.stackKeywords = new ArrayList<String>();
        JSONArray jsonArray3 = json.optJSONArray(StringDecoder.decode(new byte[]{}, 157));
        if (jsonArray3 != null) {
            for (int i = 0; i < jsonArray3.length(); ++i) {
                config.stackKeywords.add((String) jsonArray3.opt(i));
            }
        }

        config.processNames = new ArrayList<String>();
        JSONArray jsonArray4 = json.optJSONArray(TextDecoder.decode(new byte[]{}, 91));
        if (jsonArray4 != null) {
            for (int i = 0; i < jsonArray4.length(); ++i) {
                config.processNames.add((String) jsonArray4.opt(i));
            }
        }

        config.appConfigList = new ArrayList<AppConfig>();
        JSONArray jsonArray5 = json.optJSONArray(StringDecoder.decode(new byte[]{}, 94));
        if (jsonArray5 != null) {
            for (int i = 0; i < jsonArray5.length(); ++i) {
                // Each array element becomes a new AppConfig that parses its own nested object.
                // optJSONObject returns null for a non-object element, and that null is passed on
                // unchanged.
                AppConfig appConfig = new AppConfig();
                appConfig.parseJson(jsonArray5.optJSONObject(i));
                config.appConfigList.add(appConfig);
            }
        }

        // The fallback is built with new Integer(String) from a decoded string on every call. A
        // non-numeric string would throw NumberFormatException even when the key is present.
        config.intervalSeconds = json.optInt(TextDecoder.decode(new byte[]{}, 102),
                new Integer(TextDecoder.decode(new byte[]{}, 146)));

        config.maxReportCount = json.optInt(StringDecoder.decode(new byte[]{}, 23),
                new Integer(TextDecoder.decode(new byte[]{}, 159)));

        // sampleRatio uses the same pattern with new Double(String) as its fallback.
        config.sampleRatio = json.optDouble(StringDecoder.decode(new byte[]{}, 66),
                new Double(StringDecoder.decode(new byte[]{}, 167)));

        // flags has no explicit default, so absence gives 0, the value writeFields skips.
        config.flags = json.optInt(StringDecoder.decode(new byte[]{}, 17));
    }

    private static JSONObject writeFields(MonitorConfig config, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        // The lists are passed to JsonUtils.putValue as they stand, so an empty list is still
        // written.
        JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 213), config.includeList);
        JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 158), config.excludeList);
        JsonUtils.putValue(json, TextDecoder.decode(new byte[]{}, 62), config.stackKeywords);
        JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 35), config.processNames);
        JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 134), config.appConfigList);
        JsonUtils.putValue(json, TextDecoder.decode(new byte[]{}, 130), config.intervalSeconds);
        JsonUtils.putValue(json, TextDecoder.decode(new byte[]{}, 103), config.maxReportCount);
        JsonUtils.putValue(json, TextDecoder.decode(new byte[]{}, 227), config.sampleRatio);
        // flags is the only field under the zero-means-unset rule; the other numeric values appear
        // even when 0.
        if (config.flags != 0) {
            JsonUtils.putValue(json, TextDecoder.decode(new byte[]{}, 243), config.flags);
        }
        return json;
    }

}
