// Stand-in for the SDK class com.kwad.sdk.report.JsonUtils, which this repository lacks: puts values into JSON; only the members its callers use.
package com.kwad.sdk.report;

public class JsonUtils {
    public static void putValue(org.json.JSONObject p0, java.lang.String p1, java.util.List<?> p2) { putObject(p0, p1, new org.json.JSONArray(p2)); }
    public JsonUtils() {
    }
    public static void putDouble(org.json.JSONObject p0, java.lang.String p1, double p2) { putObject(p0, p1, p2); }
    public static void putObject(org.json.JSONObject p0, java.lang.String p1, java.lang.Object p2) {
        if (p0 == null || p1 == null) {
            return;
        }
        try {
            p0.put(p1, p2);
        } catch (org.json.JSONException ignored) {
        }
    }
    public static void putValue(org.json.JSONObject p0, java.lang.String p1, long p2) { putObject(p0, p1, p2); }
    public static void putValue(org.json.JSONObject p0, java.lang.String p1, java.lang.String p2) { putObject(p0, p1, p2); }
}
