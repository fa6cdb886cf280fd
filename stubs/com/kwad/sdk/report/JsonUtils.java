// Stand-in for the SDK class com.kwad.sdk.report.JsonUtils, which the first commit lacks: only the members its callers use.
package com.kwad.sdk.report;

public class JsonUtils {
    public JsonUtils() {
    }
    public static void putDouble(org.json.JSONObject p0, java.lang.String p1, double p2) { }
    public static void putObject(org.json.JSONObject p0, java.lang.String p1, java.lang.Object p2) { }
    public static void putValue(org.json.JSONObject p0, java.lang.String p1, long p2) { }
}
