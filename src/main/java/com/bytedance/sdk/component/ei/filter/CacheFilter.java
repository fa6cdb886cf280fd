/*
 * Defines a CacheEvent filter that hands the policy, queue and host to BaseCacheFilter together
 * with a fixed name. It accepts an event whenever EventLogHelper.isDeferred returns true for it.
 */
package com.bytedance.sdk.component.ei.filter;

import app.codec.text.core.impl.StringDecoder;

import com.bytedance.sdk.component.ei.log.EventLogHelper;
import com.bytedance.sdk.component.ei.policy.CachePolicy;
import com.bytedance.sdk.component.eventlog.api.CacheEvent;
import com.bytedance.sdk.component.eventlog.api.CacheHost;

import java.util.Queue;

public class CacheFilter extends BaseCacheFilter<CacheEvent> {

    public CacheFilter(CachePolicy cachePolicy, Queue<String> cacheQueue, CacheHost host) {
        super(cachePolicy, cacheQueue, StringDecoder.decode(new byte[]{}, 22), host);
    }

    @Override
    public boolean matches(CacheEvent cacheEvent) {
        return EventLogHelper.isDeferred(cacheEvent);
    }
}
