// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.core.settings.PlayableInfo, which this repository lacks: an ad's playable settings.
package com.bytedance.sdk.openadsdk.core.settings;

import org.json.JSONObject;

public class PlayableInfo {
    private JSONObject config;

    public JSONObject getConfig() { return config; }

    public void setConfig(JSONObject config) { this.config = config; }
}
