// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.core.frequency.SettingsManager, which this repository lacks: the frequency state that the cross-process provider answers other processes with; nothing is limited or configured here.
package com.bytedance.sdk.openadsdk.core.frequency;

public class SettingsManager {
    private static final SettingsManager INSTANCE = new SettingsManager();

    public static SettingsManager getInstance() { return INSTANCE; }

    public boolean isAllowed(String key) { return false; }
    public boolean isEnabled() { return false; }
    public String getConfig() { return null; }
}
