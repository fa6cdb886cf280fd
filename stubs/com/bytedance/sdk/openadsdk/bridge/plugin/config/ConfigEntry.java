// Stands in for the ad SDK class com.bytedance.sdk.openadsdk.bridge.plugin.config.ConfigEntry, which the first commit does not hold: only the members its callers use.
package com.bytedance.sdk.openadsdk.bridge.plugin.config;

public class ConfigEntry {
}
