// Stand-in for the bundled ad SDK interface com.bytedance.sdk.component.cache.sqlite.CacheStore, which this repository lacks: a store of cache entries.
package com.bytedance.sdk.component.cache.sqlite;

public interface CacheStore {
    void delete(com.bytedance.sdk.component.cache.sqlite.CacheEntry p0);
    void insert(com.bytedance.sdk.component.cache.sqlite.CacheEntry p0);
    java.util.List<com.bytedance.sdk.component.cache.sqlite.CacheEntry> queryAll();
    void update(com.bytedance.sdk.component.cache.sqlite.CacheEntry p0);
}
