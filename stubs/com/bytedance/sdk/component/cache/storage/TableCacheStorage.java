// Stands in for the ad SDK class com.bytedance.sdk.component.cache.storage.TableCacheStorage, which the first commit does not hold: another event cache table, kept like EventStore's.
package com.bytedance.sdk.component.cache.storage;

public class TableCacheStorage extends EventStore {
    public TableCacheStorage(android.content.Context context, com.bytedance.sdk.component.ei.policy.CachePolicy policy, com.bytedance.sdk.component.eventlog.api.CacheHost host) {
        super(context, policy, host);
    }

    public static String buildLimitClause(String tableName) { return EventStore.wrapColumn(tableName); }
}
