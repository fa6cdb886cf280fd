// Stand-in for the bundled ad SDK interface com.bytedance.sdk.openadsdk.core.cache2.CacheStore, which this repository lacks: the store of cached ad entries that CursorCacheStore implements.
package com.bytedance.sdk.openadsdk.core.cache2;

import java.util.List;

public interface CacheStore {
    void save(String key, CacheBackend.CacheResult cacheResult, boolean flag, long time, CacheBackend.CacheQuery cacheQuery);
    CacheBackend.CacheResult find(String key, CacheBackend.CacheQuery cacheQuery, long threshold);
    CacheBackend.CacheResult findExcluding(String key, CacheBackend.CacheQuery cacheQuery, long threshold, List<String> list);
    void remove(String key);
    void removeByGroup(CacheBackend.CacheQuery cacheQuery);
    void removeExpired(String key, CacheBackend.CacheQuery cacheQuery);
    void removeByKeyAndType(String key, String type);
    void updateFlag(String key, String type, boolean flag);
    void resetFlag(String key);
}
