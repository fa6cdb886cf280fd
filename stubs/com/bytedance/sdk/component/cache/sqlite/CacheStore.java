// Stand-in for the bundled ad SDK class com.bytedance.sdk.component.cache.sqlite.CacheStore, which the first commit lacks: a plain class with only the members its callers use.
package com.bytedance.sdk.component.cache.sqlite;

public class CacheStore {
    public void delete(com.bytedance.sdk.component.cache.sqlite.CacheEntry p0) {  }
    public void insert(com.bytedance.sdk.component.cache.sqlite.CacheEntry p0) {  }
    public java.util.List<com.bytedance.sdk.component.cache.sqlite.CacheEntry> queryAll() { return null; }
    public void update(com.bytedance.sdk.component.cache.sqlite.CacheEntry p0) {  }
}
