// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.core.frequency.ConfigManager, which this repository lacks: the frequency state that the cross-process provider answers other processes with; nothing is limited or configured here.
package com.bytedance.sdk.openadsdk.core.frequency;

public class ConfigManager {
    private static final ConfigManager INSTANCE = new ConfigManager();

    public static ConfigManager getInstance() { return INSTANCE; }

    public boolean isAllowed(String key) { return false; }
    public boolean isEnabled() { return false; }
    public String getConfig() { return null; }
}
