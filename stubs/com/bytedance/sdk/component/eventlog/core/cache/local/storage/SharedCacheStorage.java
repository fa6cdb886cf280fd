// Stands in for the ad SDK class com.bytedance.sdk.component.eventlog.core.cache.local.storage.SharedCacheStorage, which this repository does not hold: another event cache table, kept like EventStore's.
package com.bytedance.sdk.component.eventlog.core.cache.local.storage;

public class SharedCacheStorage extends com.bytedance.sdk.component.cache.storage.EventStore {
    public SharedCacheStorage(android.content.Context context, com.bytedance.sdk.component.ei.policy.CachePolicy policy, com.bytedance.sdk.component.eventlog.api.CacheHost host) {
        super(context, policy, host);
    }
}
