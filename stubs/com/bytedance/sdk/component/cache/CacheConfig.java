// Stand-in for the bundled ad SDK class com.bytedance.sdk.component.cache.CacheConfig, which this repository lacks: a plain class with only the members its callers use.
package com.bytedance.sdk.component.cache;

public interface CacheConfig {
    java.io.File getDirectory();
    long getMaxDiskSize();
    int getMaxEntries();
    int getMaxMemorySize();
    boolean isDiskEnabled();
    boolean isEnabled();
    boolean isEntryLimited();
    boolean isMemoryEnabled();
}
