// Stands in for the ad SDK class com.bytedance.sdk.openadsdk.settings.remote.model.ConfigEntry, which this repository does not hold: only the members its callers use.
package com.bytedance.sdk.openadsdk.settings.remote.model;

public class ConfigEntry {
    public String getDeviceId() { return null; }
}
