// Stand-in for the SDK class com.kwad.components.ad.banner.cache.VideoPreCacher, which the first commit lacks: only the members its callers use.
package com.kwad.components.ad.banner.cache;

public class VideoPreCacher {
    public VideoPreCacher() {
    }
    public static void preCacheVideo(com.kwad.sdk.core.response.model.AdTemplate p0, com.kwad.sdk.core.response.model.AdVideoPreCacheConfig p1, com.kwad.components.ad.banner.cache.PreCacheCallback p2) { }
}
