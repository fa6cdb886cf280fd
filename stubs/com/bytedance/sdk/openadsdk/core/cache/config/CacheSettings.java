// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.core.cache.config.CacheSettings, which this repository lacks: a plain class with only the members its callers use.
package com.bytedance.sdk.openadsdk.core.cache.config;

public class CacheSettings {
    public static com.bytedance.sdk.openadsdk.core.settings.AdConfigManager.SlotConfig getSlotConfig(int p0) { return null; }
}
