// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.core.cache3.DiskCache, which this repository lacks: an index of cached template entries kept in memory, table by table.
package com.bytedance.sdk.openadsdk.core.cache3;

import com.bytedance.sdk.component.adexpress.model.CacheIndex;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class DiskCache {
    private static final DiskCache INSTANCE = new DiskCache();
    private final Map<String, Map<Object, CacheIndex>> tables = new ConcurrentHashMap<>();

    public static DiskCache getInstance() { return INSTANCE; }

    public void update(String table, CacheIndex index, boolean persist) {
        if (table == null || index == null || index.getKey() == null) return;
        Map<Object, CacheIndex> rows = tables.get(table);
        if (rows == null) {
            rows = new ConcurrentHashMap<>();
            tables.put(table, rows);
        }
        rows.put(index.getKey(), index);
    }

    public void delete(String table, Object key, boolean persist) {
        Map<Object, CacheIndex> rows = table == null ? null : tables.get(table);
        if (rows != null && key != null) rows.remove(key);
    }
}
