// Stand-in for the bundled ad SDK class com.bytedance.sdk.component.cache.CacheLoader, which this repository lacks: a plain class with only the members its callers use.
package com.bytedance.sdk.component.cache;

public interface CacheLoader {
    default java.util.Map<String, Object> load(java.io.File p0) { return null; }
    default java.util.Map<String, Object> read(java.io.File p0) { return null; }
    default void save(java.util.Map<String, Object> p0, java.io.File p1) throws java.io.IOException {  }
    default void write(java.util.Map<String, Object> p0, java.io.File p1) throws java.io.IOException {  }
}
