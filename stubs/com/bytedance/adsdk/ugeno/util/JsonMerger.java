// Stand-in for the bundled ad SDK class com.bytedance.adsdk.ugeno.util.JsonMerger, which the first commit lacks: a plain class with only the members its callers use.
package com.bytedance.adsdk.ugeno.util;

public class JsonMerger {
    public static void merge(org.json.JSONArray p0, org.json.JSONArray p1) {  }
    public static void merge(org.json.JSONObject p0, org.json.JSONObject p1) {  }
    public static org.json.JSONObject toJson(java.lang.String p0, org.json.JSONObject p1) { return null; }
}
