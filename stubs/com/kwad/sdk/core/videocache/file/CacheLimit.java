// Stand-in for the SDK class com.kwad.sdk.core.videocache.file.CacheLimit, which this repository lacks: only the members its callers use.
package com.kwad.sdk.core.videocache.file;

public class CacheLimit {
    public CacheLimit() {
    }
    public boolean canCache(long p0) { return false; }
}
