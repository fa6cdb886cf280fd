/*
 * Defines a CacheEvent filter that gives BaseCacheFilter the supplied policy, queue and host plus
 * a fixed name. It reports a match whenever EventLogHelper.isStateZeroOne returns true for the
 * event.
 */
package com.bytedance.sdk.component.ei.filter;

import com.bytedance.sdk.component.ei.log.EventLogHelper;
import com.bytedance.sdk.component.ei.policy.CachePolicy;
import com.bytedance.sdk.component.eventlog.api.CacheEvent;
import com.bytedance.sdk.component.eventlog.api.CacheHost;
import com.runtime.codec.text.RuntimeStringDecoder;

import java.util.Queue;

public class SessionFilter extends BaseCacheFilter<CacheEvent> {

    public SessionFilter(CachePolicy cachePolicy, Queue<String> cacheQueue, CacheHost host) {
        super(cachePolicy, cacheQueue, RuntimeStringDecoder.decode(new byte[]{}, 230), host);
    }

    @Override
    public boolean matches(CacheEvent cacheEvent) {
        return EventLogHelper.isStateZeroOne(cacheEvent);
    }
}
