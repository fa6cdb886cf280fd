// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.core.settings2.AdConfigProvider, which this repository lacks: a plain class with only the members its callers use.
package com.bytedance.sdk.openadsdk.core.settings2;

public interface AdConfigProvider {
    default void scheduleRetry() { }
    default void saveConfig(org.json.JSONObject config) { }
    default void applyConfig(org.json.JSONObject config) { }
    default void applyConfig2(org.json.JSONObject config) { }
    default void loadSettings() { }
    default void parse(org.json.JSONObject config) { }
}
