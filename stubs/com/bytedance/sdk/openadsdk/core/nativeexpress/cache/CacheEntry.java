// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.core.nativeexpress.cache.CacheEntry, which the first commit lacks: a plain class with only the members its callers use.
package com.bytedance.sdk.openadsdk.core.nativeexpress.cache;

public class CacheEntry {
    public Object getKey() { return null; }
    public Object getValue() { return null; }
}
