// Stand-in for the bundled ad SDK class com.bytedance.sdk.component.image.CacheConfig, which this repository lacks: a plain class with only the members its callers use.
package com.bytedance.sdk.component.image;

public class CacheConfig {
    public boolean isDiskCacheEnabled() { return false; }
    public boolean isMemoryCacheDisabled() { return false; }
    public boolean isSecondaryCacheEnabled() { return false; }
}
