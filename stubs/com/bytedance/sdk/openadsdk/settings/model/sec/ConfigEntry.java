// Stands in for the ad SDK class com.bytedance.sdk.openadsdk.settings.model.sec.ConfigEntry, which this repository does not hold: only the members its callers use.
package com.bytedance.sdk.openadsdk.settings.model.sec;

public class ConfigEntry {
    public boolean isSecEnabled() { return false; }
    public boolean isTokenEnabled() { return false; }
    public boolean isSignEnabled() { return false; }
    public boolean isFullMode() { return false; }
    public boolean isEnabledForNewSdk() { return false; }
}
