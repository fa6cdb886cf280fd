// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.analytics.report.JsonCallback, which the first commit lacks: a plain class with only the members its callers use.
package com.bytedance.sdk.openadsdk.analytics.report;

public interface JsonCallback {
    default void addTimestamp(org.json.JSONObject p0) throws org.json.JSONException { }
    default void fill(org.json.JSONObject p0) throws org.json.JSONException { }
    default void fillJson(org.json.JSONObject p0) throws org.json.JSONException { }
    default void onResponse(org.json.JSONObject p0) throws org.json.JSONException { }
    default void onBuild(org.json.JSONObject p0) throws org.json.JSONException { }
    default void apply(org.json.JSONObject p0) { }
    default void fillParams(org.json.JSONObject p0) throws org.json.JSONException { }
    default void populate(org.json.JSONObject p0) throws org.json.JSONException { }
}
