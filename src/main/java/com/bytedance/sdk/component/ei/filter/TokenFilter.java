/*
 * Defines a CacheEvent filter that passes its policy, queue, host and fixed name to
 * BaseCacheFilter. It accepts exactly the events for which EventLogHelper.isStateThreeTwo returns
 * true.
 */
package com.bytedance.sdk.component.ei.filter;

import app.codec.text.core.impl.StringDecoder;

import com.bytedance.sdk.component.ei.log.EventLogHelper;
import com.bytedance.sdk.component.ei.policy.CachePolicy;
import com.bytedance.sdk.component.eventlog.api.CacheEvent;
import com.bytedance.sdk.component.eventlog.api.CacheHost;

import java.util.Queue;

public class TokenFilter extends BaseCacheFilter<CacheEvent> {

    public TokenFilter(CachePolicy cachePolicy, Queue<String> cacheQueue, CacheHost host) {
        super(cachePolicy, cacheQueue, StringDecoder.decode(new byte[]{}, 186), host);
    }

    @Override
    public boolean matches(CacheEvent cacheEvent) {
        return EventLogHelper.isStateThreeTwo(cacheEvent);
    }
}
