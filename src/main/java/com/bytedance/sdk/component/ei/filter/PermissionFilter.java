/*
 * Defines a CacheEvent filter that forwards the policy, queue and host to BaseCacheFilter along
 * with a fixed name. Its match test is delegated unchanged to EventLogHelper.isPendingRetry for
 * each event.
 */
package com.bytedance.sdk.component.ei.filter;

import com.bytedance.sdk.component.ei.log.EventLogHelper;
import com.bytedance.sdk.component.ei.policy.CachePolicy;
import com.bytedance.sdk.component.eventlog.api.CacheEvent;
import com.bytedance.sdk.component.eventlog.api.CacheHost;
import com.runtime.codec.text.RuntimeStringDecoder;

import java.util.Queue;

public class PermissionFilter extends BaseCacheFilter<CacheEvent> {

    public PermissionFilter(CachePolicy cachePolicy, Queue<String> cacheQueue, CacheHost host) {
        super(cachePolicy, cacheQueue, RuntimeStringDecoder.decode(new byte[]{}, 235), host);
    }

    @Override
    public boolean matches(CacheEvent cacheEvent) {
        return EventLogHelper.isPendingRetry(cacheEvent);
    }
}
