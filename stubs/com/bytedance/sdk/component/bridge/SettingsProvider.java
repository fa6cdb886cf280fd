// Stand-in for the ad SDK class com.bytedance.sdk.component.bridge.SettingsProvider, which this repository does not hold: only the members its callers use.
package com.bytedance.sdk.component.bridge;

public class SettingsProvider {
    public int getMatchCacheSize() { return 0; }
    public com.bytedance.sdk.component.bridge.SettingsProvider.SettingsListener getListener() { return null; }
    public java.util.concurrent.Executor getExecutor() { return null; }
    public static class SettingsListener {
    }
    public static class ConfigSource {
        public boolean isDenied(java.lang.String p0, java.lang.String p1) { return false; }
        public boolean matches(java.lang.String p0) { return false; }
    }
}
