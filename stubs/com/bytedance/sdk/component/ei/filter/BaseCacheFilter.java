// Stands in for the ad SDK class com.bytedance.sdk.component.ei.filter.BaseCacheFilter (another version calls it BaseFilter), which this repository does not hold:
// an in-memory event cache that keeps the events its subclass matches, up to its policy's size, and hands them out skipping keys in flight.
package com.bytedance.sdk.component.ei.filter;

import com.bytedance.sdk.component.cache.CacheResult;
import com.bytedance.sdk.component.ei.policy.CachePolicy;
import com.bytedance.sdk.component.eventlog.api.CacheEvent;
import com.bytedance.sdk.component.eventlog.api.CacheHost;

import java.util.ArrayList;
import java.util.List;
import java.util.Queue;

public abstract class BaseCacheFilter<T extends CacheEvent> {
    public final CachePolicy cachePolicy;
    public final Queue<String> cacheQueue;
    public final String name;
    public final CacheHost host;
    private final List<T> items = new ArrayList<>();

    public BaseCacheFilter(CachePolicy cachePolicy, Queue<String> cacheQueue, String name, CacheHost host) {
        this.cachePolicy = cachePolicy;
        this.cacheQueue = cacheQueue;
        this.name = name;
        this.host = host;
    }

    public abstract boolean matches(T item);

    public synchronized void cache(T event) {
        if (matches(event)) {
            items.add(event);
        }
    }

    public synchronized CacheResult store(int flag, List<T> events, int priority) {
        CacheResult result = new CacheResult();
        boolean handled = events != null && !events.isEmpty() && matches(events.get(0));
        if (handled) {
            items.removeAll(events);
        }
        result.setHandled(handled);
        return result;
    }

    public synchronized boolean discard(int maxAttempts, String scenario, T event) {
        return cachePolicy != null && items.size() >= cachePolicy.getMin();
    }

    public synchronized List<T> fetchExcluding(int maxAttempts, T sample, boolean forImmediate, List<String> excludeKeys, String scenario) {
        List<T> out = new ArrayList<>();
        int max = cachePolicy != null ? cachePolicy.getMax() : items.size();
        for (T item : items) {
            if (out.size() >= max) {
                break;
            }
            String key = item.getKey();
            if ((excludeKeys == null || !excludeKeys.contains(key)) && (cacheQueue == null || !cacheQueue.contains(key))) {
                out.add(item);
            }
        }
        return out;
    }
}
