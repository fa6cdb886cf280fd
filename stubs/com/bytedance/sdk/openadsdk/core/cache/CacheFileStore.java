// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.core.cache.CacheFileStore, which this repository lacks: a plain class with only the members its callers use.
package com.bytedance.sdk.openadsdk.core.cache;

public class CacheFileStore {
    public static CacheFileStore forKey(String p0, Object p1) { return new CacheFileStore(); }
    public void applySettings(Object settings) { }
}
