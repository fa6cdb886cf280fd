/*
 * Reads and writes a CrashMonitorInfo whose only handled field is a nested MonitorConfig, and that
 * MonitorConfig parses and serializes its own object under a single key.
 */
package com.kwad.sdk.core.json.parser;

import com.app.text.codec.TextDecoder;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.crash.online.monitor.config.CrashMonitorInfo;
import com.kwad.sdk.crash.online.monitor.config.MonitorConfig;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

public final class CrashMonitorInfoJson implements JsonParser2 {
    @Override
    public final void parseJson(JsonModel model, JSONObject json) {
        readFields((CrashMonitorInfo) model, json);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject json) {
        return writeFields((CrashMonitorInfo) model, json);
    }

    private static void readFields(CrashMonitorInfo crashMonitorInfo, JSONObject json) {
        if (json == null) {
            return;
        }
        // Every non-null read replaces any earlier MonitorConfig with a fresh one. It receives
        // whatever optJSONObject returns, which is null when the key is missing or does not hold
        // an object.
        crashMonitorInfo.monitorConfig = new MonitorConfig();
        crashMonitorInfo.monitorConfig.parseJson(json.optJSONObject(TextDecoder.decode(new byte[]{}, 190)));
    }

    private static JSONObject writeFields(CrashMonitorInfo crashMonitorInfo, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        // The nested config is written unconditionally, unlike the scalar fields in the sibling
        // writers, which skip defaults.
        JsonUtils.putJsonModel(json, TextDecoder.decode(new byte[]{}, 138), crashMonitorInfo.monitorConfig);
        return json;
    }
}
