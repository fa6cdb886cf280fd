// Stand-in for the SDK class com.kwad.sdk.core.videocache.VideoProxyCache, which the first commit lacks: only the members its callers use.
package com.kwad.sdk.core.videocache;

public class VideoProxyCache {
    public VideoProxyCache() {
    }
    public boolean download(java.lang.String p0, int p1, Object p2, Object p3) { return false; }
    public boolean isCached(java.lang.String p0) { return false; }
}
