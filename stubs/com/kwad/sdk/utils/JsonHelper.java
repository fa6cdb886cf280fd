// Stand-in for the SDK class com.kwad.sdk.utils.JsonHelper, which the first commit lacks: only the members its callers use.
package com.kwad.sdk.utils;

public class JsonHelper {
    public JsonHelper() {
    }
    public static void putModel(org.json.JSONObject p0, java.lang.String p1, Object p2) { }
    public static void putValue(org.json.JSONObject p0, java.lang.String p1, int p2) { }
}
