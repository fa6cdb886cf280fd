/*
 * Keeps up to six filters, one per StrategyFlags check, in the same order and with the same policy
 * choices as ChainedCache's strategies. Each filter is handed the shared queue of in-flight keys.
 * cache reaches every filter, while store, discard and fetchExcluding stop at the first filter
 * that succeeds, discards or returns events. The owning proxy reads from this class only through
 * fetchExcluding.
 */
package com.bytedance.sdk.component.cache;

import com.bytedance.sdk.component.eventlog.api.CacheEvent;
import com.bytedance.sdk.component.eventlog.api.CacheHost;
import com.bytedance.sdk.component.ei.filter.BaseCacheFilter;
import com.bytedance.sdk.component.ei.filter.CacheFilter;
import com.bytedance.sdk.component.ei.filter.ChannelFilter;
import com.bytedance.sdk.component.ei.filter.LoginFilter;
import com.bytedance.sdk.component.ei.filter.PermissionFilter;
import com.bytedance.sdk.component.ei.filter.SessionFilter;
import com.bytedance.sdk.component.ei.filter.TokenFilter;
import com.bytedance.sdk.component.ei.policy.CachePolicy;
import com.bytedance.sdk.component.ei.loader.StrategyFlags;
import com.guard.runtime.text.TextDecoder;

import java.util.ArrayList;
import java.util.List;
import java.util.Queue;

public class FallbackCache implements Cache2 {
    private List<BaseCacheFilter<CacheEvent>> filters = new ArrayList<>();

    /**
     * pendingKeys is the proxy's own queue instance, so the filters see the same keys the proxy
     * adds in fetch and removes in store.
     */
    public FallbackCache(Queue<String> pendingKeys, CacheHost config) {
        if (StrategyFlags.isFirstEnabled(config)) {
            filters.add(new SessionFilter(config.getPolicy(), pendingKeys, config));
        }

        if (StrategyFlags.isSecondEnabled(config)) {
            CachePolicy chosen = config.getSharedPolicy() != null ? config.getSharedPolicy() : config.getDefaultPolicy();
            filters.add(new TokenFilter(chosen, pendingKeys, config));
        }

        if (StrategyFlags.isThirdEnabled(config)) {
            filters.add(new CacheFilter(config.getDefaultPolicy(), pendingKeys, config));
        }

        if (StrategyFlags.isFourthEnabled(config)) {
            filters.add(new ChannelFilter(config.getDefaultPolicy(), pendingKeys, config));
        }

        if (StrategyFlags.isFifthEnabled(config)) {
            filters.add(new LoginFilter(config.getTablePolicy(), pendingKeys, config));
        }

        if (StrategyFlags.isSixthEnabled(config)) {
            filters.add(new PermissionFilter(config.getFilePolicy(), pendingKeys, config));
        }
    }

    @Override
    public void cache(CacheEvent event) {
        for (BaseCacheFilter<CacheEvent> filter : filters) {
            filter.cache(event);
        }
    }

    /**
     * Returns the first successful filter result, otherwise the last filter's result, or null when
     * no filter is enabled.
     */
    @Override
    public CacheResult store(int flag, List<CacheEvent> events, int priority) {
        CacheResult result = null;
        for (BaseCacheFilter<CacheEvent> filter : filters) {
            result = filter.store(flag, events, priority);
            if (result.isSuccess()) {
                break;
            }
        }
        return result;
    }

    @Override
    public boolean discard(int maxAttempts, String scenario, CacheEvent event) {
        for (BaseCacheFilter<CacheEvent> filter : filters) {
            boolean discarded = filter.discard(maxAttempts, scenario, event);
            if (discarded) {
                return true;
            }
        }
        return false;
    }

    /**
     * excludeKeys is passed through unchanged. The proxy calls this with null, which leaves any
     * exclusion to the filters and the queue they were built with.
     */
    @Override
    public List<CacheEvent> fetchExcluding(int maxAttempts, CacheEvent sample, boolean forImmediate, List<String> excludeKeys) {
        for (BaseCacheFilter<CacheEvent> filter : filters) {
            List<CacheEvent> events = filter.fetchExcluding(maxAttempts, sample, forImmediate, excludeKeys,
                    TextDecoder.decode(new byte[]{}, 76));
            if (events != null && events.size() != 0) {
                return events;
            }
        }
        return null;
    }

    /**
     * Always returns null; the proxy uses fetchExcluding instead.
     */
    @Override
    public List<CacheEvent> fetch(int maxAttempts, CacheEvent sample, boolean forImmediate, String scenario) {
        return null;
    }
}
