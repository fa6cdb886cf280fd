// Stands in for the ad SDK class com.bytedance.sdk.component.events.core.store.AnimationConfig (the base of an event cache table), which this repository does not hold: the operations a table's cache gives.
package com.bytedance.sdk.component.events.core.store;

import com.bytedance.sdk.component.eventlog.api.CacheEvent;

import java.util.List;

public abstract class AnimationConfig {
    public abstract boolean isCacheable(CacheEvent event);

    public abstract List<CacheEvent> queryRecords(int count, String whereClause, int status, boolean directToJson);

    public abstract String delete(List<CacheEvent> events);

    public abstract List<CacheEvent> loadRecords(String whereClause, int status, boolean directToJson);
}
