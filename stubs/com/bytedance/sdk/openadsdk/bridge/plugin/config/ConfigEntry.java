// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.bridge.plugin.config.ConfigEntry, which this repository lacks: a plug-in's configuration entry (its settings as JSON, by plug-in name), enabled unless switched off.
package com.bytedance.sdk.openadsdk.bridge.plugin.config;

public class ConfigEntry extends org.json.JSONObject {
    private boolean enabled = true;
    public boolean isEnabled() { return enabled; }
    public void setEnabled(boolean enabled) { this.enabled = enabled; }
}
