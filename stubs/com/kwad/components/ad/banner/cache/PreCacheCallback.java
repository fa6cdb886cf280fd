// Stand-in for the SDK interface com.kwad.components.ad.banner.cache.PreCacheCallback, which this repository lacks.
package com.kwad.components.ad.banner.cache;

public interface PreCacheCallback {
    void onCacheFinished();

    void onCacheFailed();
}
