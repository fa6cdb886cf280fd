// Stand-in for the bundled ad SDK class com.bytedance.sdk.component.fetch.CacheConfig, which this repository lacks: a plain class with only the members its callers use.
package com.bytedance.sdk.component.fetch;

public class CacheConfig {
    public boolean isDiskOnly() { return false; }
    public boolean isInMemory() { return false; }
    public boolean isOnDisk() { return false; }
    public boolean shouldWriteBack() { return false; }
}
