// Stand-in for the SDK class com.kwad.sdk.core.videocache.CacheEntry, which the first commit lacks: only the members its callers use.
package com.kwad.sdk.core.videocache;

public class CacheEntry {
    public Object length;
    public Object mime;
    public java.lang.StringBuilder url;
    public CacheEntry() {
    }
    public CacheEntry(java.lang.String p0, long p1, java.lang.String p2) {
    }
}
