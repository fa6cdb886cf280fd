// Stand-in for the live SDK's com.bytedance.android.metrics.LiveMetrics, which this repository lacks: joins an event's parameters with the device's into one JSON object.
package com.bytedance.android.metrics;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class LiveMetrics {
    public static JSONObject filterParam(Map<String, Object> params, Map<String, String> deviceInfo) throws JSONException {
        JSONObject json = new JSONObject();
        if (deviceInfo != null) {
            for (Map.Entry<String, String> e : deviceInfo.entrySet()) {
                if (e.getKey() != null && e.getValue() != null) json.put(e.getKey(), e.getValue());
            }
        }
        if (params != null) {
            for (Map.Entry<String, Object> e : params.entrySet()) {
                if (e.getValue() != null) json.put(e.getKey(), String.valueOf(e.getValue()));
            }
        }
        return json;
    }
}
