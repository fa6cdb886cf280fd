// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.config.defaults.CacheDefaults, which this repository lacks: the default cache mode AdSettings starts with.
package com.bytedance.sdk.openadsdk.config.defaults;

public class CacheDefaults {
    public static int defaultCacheMode() { return 0; }
}
