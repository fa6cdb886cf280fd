// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.core.nativeexpress.NativeExpressConfig (the pieces of AdSettings call it NativeExpressAdInfo), which this repository lacks: the express render timeouts the settings carry, kept as their JSON.
package com.bytedance.sdk.openadsdk.core.nativeexpress;

import org.json.JSONObject;

public class NativeExpressConfig {
    private final JSONObject json;

    private NativeExpressConfig(JSONObject json) {
        this.json = json == null ? new JSONObject() : json;
    }

    public static NativeExpressConfig parse(String text) {
        try {
            return new NativeExpressConfig(new JSONObject(text));
        } catch (Exception e) {
            return null;
        }
    }

    public static NativeExpressConfig fromString(String text) {
        return text == null || text.isEmpty() ? null : parse(text);
    }

    public int getTimeout(String key) {
        JSONObject section = json.optJSONObject(key);
        return section != null ? section.optInt("timeout", 0) : json.optInt(key, 0);
    }

    public int getReadTimeout(String key) {
        JSONObject section = json.optJSONObject(key);
        return section != null ? section.optInt("read_timeout", 0) : 0;
    }

    @Override
    public String toString() {
        return json.toString();
    }
}
