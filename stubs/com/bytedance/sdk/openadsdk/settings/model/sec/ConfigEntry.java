// Stands in for the ad SDK class com.bytedance.sdk.openadsdk.settings.model.sec.ConfigEntry, which the first commit does not hold: only the members its callers use.
package com.bytedance.sdk.openadsdk.settings.model.sec;

public class ConfigEntry {
}
