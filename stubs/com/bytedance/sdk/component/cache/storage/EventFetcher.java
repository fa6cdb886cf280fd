// Stands in for the ad SDK interface com.bytedance.sdk.component.cache.storage.EventFetcher, which this repository does not hold: how a dispatcher reads a table's cached events.
package com.bytedance.sdk.component.cache.storage;

import com.bytedance.sdk.component.eventlog.api.CacheEvent;

import java.util.List;

public interface EventFetcher {
    List<CacheEvent> fetchEvents(int status, CacheEvent cacheEvent, boolean debugLoggingEnabled, List<String> logs, String name);

    boolean isFull(int status, String name, CacheEvent event);

    boolean hasCachedEvents(String name);
}
