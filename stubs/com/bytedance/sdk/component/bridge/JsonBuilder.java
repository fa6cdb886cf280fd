// Stand-in for the bundled ad SDK class com.bytedance.sdk.component.bridge.JsonBuilder, which this repository lacks: builds a JSON object from the pairs its callers put.
package com.bytedance.sdk.component.bridge;

public class JsonBuilder {
    private final org.json.JSONObject json = new org.json.JSONObject();

    public static JsonBuilder builder() { return new JsonBuilder(); }

    public JsonBuilder put(String key, Object value) {
        try {
            json.put(key, value);
        } catch (org.json.JSONException ignored) {
        }
        return this;
    }

    public String build() { return json.toString(); }
}
