// Stands in for the ad SDK class com.bytedance.sdk.openadsdk.core.settings.SettingsManager, which this repository does not hold: holds the SDK settings that the event log reads; none are loaded here; only the members its callers use.
package com.bytedance.sdk.openadsdk.core.settings;

import org.json.JSONObject;

public class SettingsManager {
    private static final SettingsManager INSTANCE = new SettingsManager();
    private final Config config = new Config();

    public static SettingsManager getInstance() { return INSTANCE; }
    public Config getConfig() { return config; }

    public static class Config {
        public JSONObject getSettings() { return null; }
    }
}
