// Stands in for the ad SDK class com.bytedance.sdk.component.ei.filter.BaseCacheFilter, which the first commit does not hold: an event-cache filter with its policy, queue, name and session; subclasses say which events match.
package com.bytedance.sdk.component.ei.filter;

import com.bytedance.sdk.component.ei.policy.CachePolicy;
import com.bytedance.sdk.component.eventlog.api.CacheHost;

import java.util.Queue;

public abstract class BaseCacheFilter<T> {
    public final CachePolicy cachePolicy;
    public final Queue<String> cacheQueue;
    public final String name;
    public final CacheHost host;

    public BaseCacheFilter(CachePolicy cachePolicy, Queue<String> cacheQueue, String name, CacheHost host) {
        this.cachePolicy = cachePolicy;
        this.cacheQueue = cacheQueue;
        this.name = name;
        this.host = host;
    }

    public abstract boolean matches(T item);
}
