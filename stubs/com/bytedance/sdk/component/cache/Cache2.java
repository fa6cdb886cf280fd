// Stands in for the ad SDK interface com.bytedance.sdk.component.cache.Cache2, which this repository does not hold: what an event cache layer does.
package com.bytedance.sdk.component.cache;

import com.bytedance.sdk.component.eventlog.api.CacheEvent;

import java.util.List;

public interface Cache2 {
    void cache(CacheEvent event);

    CacheResult store(int flag, List<CacheEvent> events, int priority);

    boolean discard(int maxAttempts, String scenario, CacheEvent event);

    List<CacheEvent> fetchExcluding(int maxAttempts, CacheEvent sample, boolean forImmediate, List<String> excludeKeys);

    List<CacheEvent> fetch(int maxAttempts, CacheEvent sample, boolean forImmediate, String scenario);
}
