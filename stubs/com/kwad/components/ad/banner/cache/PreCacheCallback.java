// Stand-in for the SDK class com.kwad.components.ad.banner.cache.PreCacheCallback, which the first commit lacks: only the members its callers use.
package com.kwad.components.ad.banner.cache;

public class PreCacheCallback {
    public PreCacheCallback() {
    }
    public void onCacheFailed() { }
    public void onCacheFinished() { }
}
