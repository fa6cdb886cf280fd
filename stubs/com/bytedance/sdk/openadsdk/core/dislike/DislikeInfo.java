// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.core.dislike.DislikeInfo, which this repository lacks: the dislike settings, kept as their JSON.
package com.bytedance.sdk.openadsdk.core.dislike;

import org.json.JSONObject;

public class DislikeInfo {
    private final JSONObject json;

    private DislikeInfo(JSONObject json) {
        this.json = json;
    }

    public static DislikeInfo fromJson(JSONObject json) {
        return json == null ? null : new DislikeInfo(json);
    }

    public static DislikeInfo fromString(String text) {
        try {
            return text == null || text.isEmpty() ? null : new DislikeInfo(new JSONObject(text));
        } catch (Exception e) {
            return null;
        }
    }

    @Override
    public String toString() {
        return json.toString();
    }
}
