/*
 * Fronts two event caches behind one synchronized Cache2: a filter-based FallbackCache and a
 * strategy-based ChainedCache. Every non-null incoming event reaches the chain, and an event also
 * goes to the fallback when the event check or the dispatcher's readiness fails. fetch prefers the
 * fallback's batch, fills or tops it up from the chain, and then records every handed-out key in
 * pendingKeys. store releases those keys before both caches persist the batch. pendingKeys is
 * shared with the fallback's filters, and fetch uses it to leave out chain results that are still
 * in flight.
 */
package com.bytedance.sdk.component.cache;

import app.security.codec.text.StringDecoder;

import android.text.TextUtils;

import com.bytedance.sdk.component.eventlog.api.CacheEvent;
import com.bytedance.sdk.component.eventlog.api.CacheHost;
import com.bytedance.sdk.component.ei.log.AppLog;
import com.bytedance.sdk.component.ei.log.EventLogHelper;
import com.bytedance.sdk.component.ei.s.s.dispatch.MessageDispatcher;
import com.guard.runtime.text.TextDecoder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Queue;
import java.util.Set;
import java.util.concurrent.ConcurrentLinkedQueue;

public class CacheProxy implements Cache2 {

    /**
     * Tried first on fetch and discard. It is built with the same pendingKeys queue, so its
     * filters see the same in-flight keys as this proxy.
     */
    private final Cache2 fallback;
    private final ChainedCache chain;
    /**
     * Keys of events handed out by fetch and not yet passed back through store.
     */
    private final Queue<String> pendingKeys = new ConcurrentLinkedQueue<>();

    private MessageDispatcher loader;
    private CacheHost config;

    public CacheProxy(CacheHost config, MessageDispatcher loader) {
        this.config = config;
        this.loader = loader;

        this.fallback = new FallbackCache(pendingKeys, config);
        this.chain = new ChainedCache(config);
    }

    @Override
    public synchronized void cache(CacheEvent event) {
        // The fallback takes the event when either the event check against config fails or the
        // loader is not ready yet. The chain below gets every non-null event regardless, so an
        // event in that state ends up in both caches.
        if (!EventLogHelper.isAdSuccess(event, config) || !loader.isReady()) {
            fallback.cache(event);
        }

        if (event != null) {
            chain.cache(event);
        }
    }

    /**
     * Releases the in-flight keys first, then lets the fallback and the chain persist the batch,
     * and returns only the chain's result. A failure in the first two steps is logged without
     * stopping the later ones. ConcurrentLinkedQueue.remove drops one occurrence per call, so each
     * event clears one queued copy of its key.
     */
    @Override
    public synchronized CacheResult store(int flag, List<CacheEvent> events, int priority) {
        try {
            for (CacheEvent item : events) {
                pendingKeys.remove(item.getKey());
            }
        } catch (Throwable err) {
            CacheResult r = new CacheResult();
            r.setHandled(false);
            r.setMessage(StringDecoder.decode(new byte[]{}, 193) + err.getMessage());
            AppLog.error(err.getMessage(), config);
        }


        try {
            fallback.store(flag, events, priority);
        } catch (Throwable err) {
            CacheResult r = new CacheResult();
            r.setHandled(false);
            r.setMessage(TextDecoder.decode(new byte[]{}, 118) + err.getMessage());
            AppLog.error(err.getMessage(), config);
        }

        // An exception from the chain is logged and turned into an unhandled CacheResult carrying
        // the error message, instead of propagating to the caller.
        try {
            return chain.store(flag, events, priority);
        } catch (Exception err) {
            CacheResult r = new CacheResult();
            r.setHandled(false);
            r.setMessage(TextDecoder.decode(new byte[]{}, 21) + err.getMessage());
            AppLog.error(err.getMessage(), config);
            return r;
        }
    }

    /**
     * Builds one batch: the fallback's events when it has any, otherwise the chain's events minus
     * the keys in flight. An empty result comes back as a new empty list, never null, and every
     * key returned is queued in pendingKeys until store releases it.
     */
    @Override
    public synchronized List<CacheEvent> fetch(int maxAttempts, CacheEvent sample, boolean forImmediate, String scenario) {
        List<CacheEvent> queue = fallback.fetchExcluding(maxAttempts, sample, forImmediate, null);
        if (queue == null || queue.size() == 0) {
            // nothing from the fallback: ask the strategies, skipping keys still in flight
            ArrayList<String> skipKeys = new ArrayList<>(pendingKeys);
            int skipCount = skipKeys.size();
            queue = chain.fetchExcluding(maxAttempts, sample, forImmediate, skipKeys);

            if (queue != null && queue.size() != 0) {
                int fresh = queue.size();

                // Keying by event key collapses duplicate keys in the chain's batch to the last
                // one seen and makes removing skipped keys a map lookup. The rebuilt list follows
                // HashMap iteration order, not the order the chain returned.
                HashMap<String, CacheEvent> collision = new HashMap<>();
                for (CacheEvent item : queue) {
                    collision.put(item.getKey(), item);
                }

                if (skipCount != 0) {
                    for (String dropKey : skipKeys) {
                        CacheEvent hit = collision.get(dropKey);
                        if (hit == null) {
                            continue;
                        }
                        collision.remove(dropKey);
                    }
                }

                queue.clear();
                Set<String> dedupKeys = collision.keySet();
                int dedupCount = collision.size();
                for (String curKey : dedupKeys) {
                    CacheEvent newVal = collision.get(curKey);
                    queue.add(newVal);
                }

            }
        } else {
            int staleCount = queue.size();

            // On a retry, the fallback batch is merged with a chain batch that is loaded using the
            // fallback's first event as template and its size as the sample size.
            if (EventLogHelper.isRetryStatus(maxAttempts)) {
                List<CacheEvent> bigQueue = chain.fetchFromStrategies(
                        queue.get(0),
                        staleCount,
                        maxAttempts,
                        forImmediate
                );

                if (bigQueue != null && bigQueue.size() != 0) {
                    int newCount = bigQueue.size();

                    HashMap<String, CacheEvent> collision = new HashMap<>();

                    for (CacheEvent item : bigQueue) {
                        collision.put(item.getKey(), item);
                    }

                    ArrayList<String> skipKeys = new ArrayList<>(pendingKeys);
                    int skipCount = skipKeys.size();

                    // drop strategy results still in flight; fallback results win on duplicate keys
                    for (CacheEvent record : bigQueue) {
                        boolean needRemove = false;
                        for (String inflight : skipKeys) {
                            if (!TextUtils.equals(record.getKey(), inflight)) {
                                continue;
                            }
                            needRemove = true;
                            break;
                        }
                        if (needRemove) {
                            collision.remove(record.getKey());
                        }
                    }

                    // For fallback A,B and chain B,C,D with D in flight, the map holds B,C after
                    // the removal and A,B,C after this loop, with B taken from the fallback.
                    for (CacheEvent item : queue) {
                        collision.put(item.getKey(), item);
                    }

                    queue.clear();
                    int uniqueCount = collision.size();
                    Set<String> uniqueKeys = collision.keySet();
                    for (String gatherKey : uniqueKeys) {
                        CacheEvent sink = collision.get(gatherKey);
                        queue.add(sink);
                    }

                    bigQueue.clear();
                }
            }
        }

        // The batch is null here when neither cache had events, and empty when every chain event
        // was still in flight.
        if (queue == null || queue.isEmpty()) {
            return new ArrayList<>();
        }

        // the handed-out keys count as in flight until stored
        int finalSize = queue.size();
        for (CacheEvent record : queue) {
            String trackKey = record.getKey();
            pendingKeys.offer(trackKey);
        }
        return queue;
    }

    /**
     * Asks the fallback first and stops there on success. The chain is asked only when maxAttempts
     * passes EventLogHelper.isRetryStatus, so outside a retry an event held only by the chain is
     * not discarded here. Each success is logged with the scenario.
     */
    @Override
    public synchronized boolean discard(int maxAttempts, String scenario, CacheEvent event) {
        if (fallback.discard(maxAttempts, scenario, event)) {
            AppLog.info(StringDecoder.decode(new byte[]{}, 62), StringDecoder.decode(new byte[]{}, 35) + scenario, config);
            return true;
        }

        if (EventLogHelper.isRetryStatus(maxAttempts)) {
            if (chain.discard(maxAttempts, scenario, event)) {
                AppLog.info(StringDecoder.decode(new byte[]{}, 84), TextDecoder.decode(new byte[]{}, 172) + scenario, config);
                return true;
            }
        }
        return false;
    }

    /**
     * The proxy does not use this as a source; it always returns null.
     */
    @Override
    public List<CacheEvent> fetchExcluding(int maxAttempts, CacheEvent sample, boolean forImmediate, List<String> excludeKeys) {
        return null;
    }


}
