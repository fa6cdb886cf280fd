// Stand-in for the bundled ad SDK class com.bytedance.sdk.component.bridge.SettingsProvider, which the first commit lacks: a plain class with only the members its callers use.
package com.bytedance.sdk.component.bridge;

public class SettingsProvider {
    public java.util.concurrent.Executor getExecutor() { return null; }
    public com.bytedance.sdk.component.bridge.SettingsProvider.SettingsListener getListener() { return null; }
    public int getMatchCacheSize() { return 0; }
    public static class SettingsListener {
    }
}
