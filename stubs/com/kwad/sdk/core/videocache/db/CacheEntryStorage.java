// Stand-in for the SDK class com.kwad.sdk.core.videocache.db.CacheEntryStorage, which the first commit lacks: only the members its callers use.
package com.kwad.sdk.core.videocache.db;

public class CacheEntryStorage {
    public CacheEntryStorage() {
    }
    public com.kwad.sdk.core.videocache.CacheEntry get(java.lang.String p0) { return null; }
    public void put(java.lang.String p0, com.kwad.sdk.core.videocache.CacheEntry p1) { }
    public void put(java.lang.StringBuilder p0, com.kwad.sdk.core.videocache.CacheEntry p1) { }
    public void put(long p0, com.kwad.sdk.core.videocache.CacheEntry p1) { }
}
