// Stand-in for the SDK class com.kwad.sdk.core.videocache.CacheEntry, which this repository lacks: a cached video's URL, length and MIME type.
package com.kwad.sdk.core.videocache;

public class CacheEntry {
    public long length;
    public java.lang.String mime;
    public java.lang.String url;
    public CacheEntry() {
    }
    public CacheEntry(java.lang.String p0, long p1, java.lang.String p2) {
        url = p0;
        length = p1;
        mime = p2;
    }
}
