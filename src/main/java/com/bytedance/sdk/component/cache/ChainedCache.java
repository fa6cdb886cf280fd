/*
 * Holds up to six storage strategies, each created in the constructor only when its StrategyFlags
 * check passes, and always kept in the same fixed order. Writing an event stamps its creation time
 * and hands it to every strategy. store, discard and the fetch methods walk the list in order and
 * stop at the first strategy that succeeds, discards or returns a non-empty list. With no strategy
 * enabled, cache does nothing, store and the fetches return null, and discard returns false.
 */
package com.bytedance.sdk.component.cache;

import android.content.Context;

import com.bytedance.sdk.component.eventlog.api.CacheEvent;
import com.bytedance.sdk.component.eventlog.api.CacheHost;
import com.bytedance.sdk.component.cache.storage.BaseEventCache;
import com.bytedance.sdk.component.cache.storage.CacheStorage;
import com.bytedance.sdk.component.cache.storage.DefaultCacheStore;
import com.bytedance.sdk.component.cache.storage.EventStore;
import com.bytedance.sdk.component.eventlog.core.cache.local.storage.FileCacheStorage;
import com.bytedance.sdk.component.eventlog.core.cache.local.storage.SharedCacheStorage;
import com.bytedance.sdk.component.cache.storage.TableCacheStorage;
import com.bytedance.sdk.component.ei.policy.CachePolicy;
import com.bytedance.sdk.component.ei.log.Monitor;
import com.bytedance.sdk.component.ei.loader.StrategyFlags;
import com.bytedance.sdk.component.ei.loader.TaskScheduler;
import com.bytedance.sdk.component.utils.LogUtils2;
import com.guard.runtime.text.TextDecoder;

import java.util.ArrayList;
import java.util.List;

public class ChainedCache implements Cache2 {
    /**
     * Insertion order is the priority order for every lookup, with the default store first and the
     * file store last.
     */
    private List<BaseEventCache> strategies = new ArrayList<>();

    @Override
    public void cache(CacheEvent event) {
        if (event == null) {
            return;
        }

        // The timestamp is set once before the loop, so every strategy stores the same creation
        // time. A throw from one strategy skips the strategies after it and is counted through
        // Monitor as a failure instead of reaching the caller.
        try {
            event.setCreatedTime(System.currentTimeMillis());
            for (BaseEventCache strategy : strategies) {
                strategy.addEvent(event);
            }
        } catch (Throwable error) {
            LogUtils2.logError(error);
            Monitor.increment(TaskScheduler.stats.getFailureCount(), 1, config);
        }
    }

    /**
     * Returns the first successful result, otherwise the last strategy's result. For example, with
     * the default and shared stores enabled, a failure from the first and a success from the
     * second returns the second store's result.
     */
    @Override
    public CacheResult store(int flag, List<CacheEvent> events, int priority) {
        CacheResult result = null;
        for (BaseEventCache strategy : strategies) {
            result = strategy.buildResult(flag, events);
            if (result.isSuccess()) {
                break;
            }
        }
        return result;
    }

    /**
     * Each strategy's isFull answer is treated as whether it took the discard, and the first true
     * ends the loop.
     */
    @Override
    public boolean discard(int maxAttempts, String scenario, CacheEvent event) {
        for (BaseEventCache strategy : strategies) {
            boolean discarded = strategy.isFull(maxAttempts, scenario, event);
            if (discarded) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns the first non-empty batch, with excludeKeys applied by each strategy itself. Once
     * one strategy returns events, the later strategies are not queried.
     */
    @Override
    public List<CacheEvent> fetchExcluding(int maxAttempts, CacheEvent sample, boolean forImmediate, List<String> excludeKeys) {
        for (BaseEventCache strategy : strategies) {
            List<CacheEvent> events = strategy.fetchEvents(maxAttempts, sample, forImmediate, excludeKeys,
                    TextDecoder.decode(new byte[]{}, 177));
            if (events != null && events.size() != 0) {
                return events;
            }
        }
        return null;
    }

    /**
     * Always returns null; the proxy reads through fetchExcluding and fetchFromStrategies instead.
     */
    @Override
    public List<CacheEvent> fetch(int maxAttempts, CacheEvent sample, boolean forImmediate, String scenario) {
        return null;
    }

    /**
     * Used by the proxy on a retry, where templateEvent and sampleSize come from the fallback's
     * batch; the first non-empty list from loadEvents wins.
     */
    public List<CacheEvent> fetchFromStrategies(CacheEvent templateEvent, int sampleSize, int maxAttempts, boolean forImmediate) {
        for (BaseEventCache strategy : strategies) {
            List<CacheEvent> fetchedList = strategy.loadEvents(maxAttempts, sampleSize, templateEvent, forImmediate);
            if (fetchedList != null && fetchedList.size() != 0) {
                return fetchedList;
            }
        }
        return null;
    }

    /**
     * Assigned in the constructor and also read by cache when it reports a failure.
     */
    private CacheHost config;

    private CachePolicy policy;
    private DefaultCacheStore defaultStore;

    private CachePolicy sharedPolicy;
    private SharedCacheStorage sharedStore;

    private CachePolicy eventPolicy;
    private EventStore eventStore;

    private CachePolicy storagePolicy;
    private CacheStorage cacheStorage;

    private CachePolicy tablePolicy;
    private TableCacheStorage tableStore;

    private CachePolicy filePolicy;
    private FileCacheStorage fileStore;

    /**
     * Every enabled strategy gets the host's context and config plus the policy picked for it. A
     * disabled flag leaves both its policy field and its store field null.
     */
    public ChainedCache(CacheHost config) {
        this.config = config;
        Context context = config.getContext();

        if (StrategyFlags.isFirstEnabled(config)) {
            this.policy = this.config.getPolicy();
            this.defaultStore = new DefaultCacheStore(context, this.policy, this.config);
            strategies.add(this.defaultStore);
        }

        if (StrategyFlags.isSecondEnabled(config)) {
            // The shared policy falls back to the default policy when the host has none, the same
            // choice FallbackCache makes for its second filter.
            this.sharedPolicy = this.config.getSharedPolicy() != null
                    ? this.config.getSharedPolicy()
                    : this.config.getDefaultPolicy();
            this.sharedStore = new SharedCacheStorage(context, this.sharedPolicy, this.config);
            strategies.add(this.sharedStore);
        }

        if (StrategyFlags.isThirdEnabled(config)) {
            // The third and fourth strategies both use the default policy.
            this.eventPolicy = this.config.getDefaultPolicy();
            this.eventStore = new EventStore(context, this.eventPolicy, this.config);
            strategies.add(this.eventStore);
        }

        if (StrategyFlags.isFourthEnabled(config)) {
            this.storagePolicy = this.config.getDefaultPolicy();
            this.cacheStorage = new CacheStorage(context, this.storagePolicy, this.config);
            strategies.add(this.cacheStorage);
        }

        if (StrategyFlags.isFifthEnabled(config)) {
            this.tablePolicy = this.config.getTablePolicy();
            this.tableStore = new TableCacheStorage(context, this.tablePolicy, this.config);
            strategies.add(this.tableStore);
        }

        if (StrategyFlags.isSixthEnabled(config)) {
            this.filePolicy = this.config.getFilePolicy();
            this.fileStore = new FileCacheStorage(context, this.filePolicy, this.config);
            strategies.add(this.fileStore);
        }
    }
}
