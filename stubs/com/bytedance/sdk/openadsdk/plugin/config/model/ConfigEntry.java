// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.plugin.config.model.ConfigEntry, which this repository lacks: a plain class with only the members its callers use.
package com.bytedance.sdk.openadsdk.plugin.config.model;

public class ConfigEntry {
    public boolean isSplashEnabled() { return false; }
    public boolean isRewardEnabled() { return false; }
    public boolean isFullscreenEnabled() { return false; }
    public boolean isBannerEnabled() { return false; }
    public boolean isInterstitialEnabled() { return false; }
    public boolean isNativeEnabled() { return false; }
    public String getAppKey() { return null; }
}
