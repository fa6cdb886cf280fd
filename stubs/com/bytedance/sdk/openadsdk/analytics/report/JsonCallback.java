// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.analytics.report.JsonCallback, which this repository lacks: a plain class with only the members its callers use.
// Its callers fill an event's JSON under several names (fill, onResponse, onBuild ... by version); the event record calls apply, which runs each of them.
package com.bytedance.sdk.openadsdk.analytics.report;

public interface JsonCallback {
    default void addTimestamp(org.json.JSONObject p0) throws org.json.JSONException { }
    default void fill(org.json.JSONObject p0) throws org.json.JSONException { }
    default void fillJson(org.json.JSONObject p0) throws org.json.JSONException { }
    default void onResponse(org.json.JSONObject p0) throws org.json.JSONException { }
    default void onBuild(org.json.JSONObject p0) throws org.json.JSONException { }
    default void apply(org.json.JSONObject p0) {
        if (p0 == null) return;
        try {
            fill(p0);
            fillJson(p0);
            onResponse(p0);
            onBuild(p0);
            fillParams(p0);
            populate(p0);
            addTimestamp(p0);
        } catch (org.json.JSONException e) {
            com.bytedance.sdk.component.utils.LogUtils2.logError(e);
        }
    }
    default void fillParams(org.json.JSONObject p0) throws org.json.JSONException { }
    default void populate(org.json.JSONObject p0) throws org.json.JSONException { }
}
