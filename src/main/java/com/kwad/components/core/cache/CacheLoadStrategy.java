/*
 * Serves an ad request from the local page cache and falls back to the network when the cache has
 * nothing. loadCached asks PageCacheStore for this position's entries, sized by the position's
 * AdCacheConfig. It can drop entries whose ad is still alive in WeakAdCache, sorts the rest by
 * ecpm and merges the best ones into one AdResultData. load runs this lookup on the shared thread
 * pool.
 */
package com.kwad.components.core.cache;

import app.codec.StringDecoder;

import androidx.annotation.Nullable;
import androidx.annotation.WorkerThread;

import com.app.strings.codec.ByteStringDecoder;
import com.kwad.components.core.request.model.AdRequest;
import com.kwad.sdk.core.config.ConfigHosts;
import com.kwad.sdk.core.log.Logger2;
import com.kwad.sdk.core.response.model.AdResultData;
import com.kwad.sdk.core.threads.GlobalThreadPools;
import com.kwad.sdk.utils.Task;

import java.util.Collections;
import java.util.Iterator;
import java.util.List;

public final class CacheLoadStrategy implements AdLoader {


    @WorkerThread
    @Nullable
    public static AdResultData loadCached(AdRequest request) {
        PageCacheStore store = PageCacheStore.getInstance();
        if (store == null) {
            return null;
        }
        int adNumber = request.getAdNum();

        String posId = String.valueOf(request.getPosId());

        AdCacheConfig config = AdCacheConfig.getByPosId(request.getPosId());
        // The store query works in seconds, matching the seconds-based expire times that
        // CachedAdResult writes.
        long nowSecond = System.currentTimeMillis() / 1000;
        List<CachedAdResult> results = store.queryRecent(posId, nowSecond, config.getCacheSize());
        // The in-memory filter only runs when the remote config enables it.
        if (ConfigHosts.isCacheFilterEnabled()) {
            removeCached(results);
        }

        if (results != null && results.size() > 0) {
            Collections.sort(results);

            // Keeps at most the requested number of ads after sorting, for example 5 entries with
            // adNum 2 leave the two highest-ecpm entries. An adNum of 0 gives an empty sublist,
            // and mergeResults then returns null.
            List<CachedAdResult> subList = results.subList(0, Math.min(results.size(), adNumber));
            return CachedAdResult.mergeResults(subList);
        }

        return null;
    }

    // Drops entries whose ad is still held in the weak in-memory cache.
    private static void removeCached(List<CachedAdResult> src) {
        if (src == null) {
            return;
        }

        Iterator<CachedAdResult> iterator = src.iterator();
        while (iterator.hasNext()) {
            CachedAdResult adResultData = iterator.next();
            if (WeakAdCache.getInstance().isCached(adResultData)) {
                Logger2.d(ByteStringDecoder.decode(new byte[]{}, 182), new StringBuilder(StringDecoder.decode(new byte[]{}, 209)).append(adResultData.getAdId()).toString());
                iterator.remove();
            }
        }
    }

    @Override
    public final void load(final AdRequest request) {
        // The cache lookup runs on a worker thread, as loadCached's @WorkerThread mark requires.
        GlobalThreadPools.getExecutor().submit(new Task() {
            @Override
            public final void doTask() {
                AdResultData cache = CacheLoadStrategy.loadCached(request);
                if (cache == null || cache.isAdResultDataEmpty()) {
                    // A missing or empty cache result falls through to a normal network request,
                    // using the default result callback.
                    NetworkLoadStrategy.requestAd(request, new AdResultCallback(request));
                } else {
                    // Cached ads are delivered directly, with the flag argument set to true.
                    AdRequest.deliverResult(request, cache, true);
                }
            }
        });
    }

    @Override
    public final String getName() {
        return ByteStringDecoder.decode(new byte[]{}, 93);
    }
}
