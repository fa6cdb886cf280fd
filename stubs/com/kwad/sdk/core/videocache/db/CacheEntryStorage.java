// Stand-in for the SDK interface com.kwad.sdk.core.videocache.db.CacheEntryStorage, which this repository lacks: stores cache entries by URL.
package com.kwad.sdk.core.videocache.db;

import com.kwad.sdk.core.videocache.CacheEntry;

public interface CacheEntryStorage {
    void put(String url, CacheEntry cacheEntry);

    CacheEntry get(String url);
}
