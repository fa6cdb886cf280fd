// Stands in for the ad SDK class com.bytedance.sdk.openadsdk.settings.PluginCompatChecker.model.ConfigEntry, which this repository does not hold: only the members its callers use.
package com.bytedance.sdk.openadsdk.settings.PluginCompatChecker.model;

public class ConfigEntry {
    public boolean isCellInfoEnabled() { return false; }
    public boolean isCellSignalEnabled() { return false; }
    public boolean isWifiSignalEnabled() { return false; }
    public String getDeviceId() { return null; }
}
