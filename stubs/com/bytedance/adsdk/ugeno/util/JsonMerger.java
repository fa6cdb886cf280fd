// Stand-in for the bundled ad SDK class com.bytedance.adsdk.ugeno.util.JsonMerger, which this repository lacks: merges JSON (only the members its callers use).
package com.bytedance.adsdk.ugeno.util;

import java.util.Iterator;

public class JsonMerger {
    // Appends the second array's items to the first.
    public static void merge(org.json.JSONArray p0, org.json.JSONArray p1) {
        if (p0 == null || p1 == null) return;
        for (int i = 0; i < p1.length(); i++) p0.put(p1.opt(i));
    }
    // Gives the second object each shared value of the first that it does not set itself.
    public static void merge(org.json.JSONObject p0, org.json.JSONObject p1) {
        if (p0 == null || p1 == null) return;
        for (Iterator<String> keys = p0.keys(); keys.hasNext(); ) {
            String key = keys.next();
            if (!p1.has(key)) {
                try {
                    p1.put(key, p0.opt(key));
                } catch (org.json.JSONException ignored) {
                }
            }
        }
    }
    // The text as a JSON object, or the fallback when it is none.
    public static org.json.JSONObject toJson(java.lang.String p0, org.json.JSONObject p1) {
        try {
            return p0 == null ? p1 : new org.json.JSONObject(p0);
        } catch (org.json.JSONException e) {
            return p1;
        }
    }
}
