// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.core.image.AdConfigHolder, which this repository lacks: a plain class with only the members its callers use.
package com.bytedance.sdk.openadsdk.core.image;

public class AdConfigHolder {
    public static com.bytedance.sdk.openadsdk.core.image.AdConfigHolder getInstance() { return null; }
    public Config getConfig() { return null; }
    public static class Config {
        public com.bytedance.sdk.openadsdk.core.settings.AdDatabase getDatabase() { return null; }
    }
}
