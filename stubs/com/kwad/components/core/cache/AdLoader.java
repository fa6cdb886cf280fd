// Stand-in for the SDK interface com.kwad.components.core.cache.AdLoader, which this repository lacks: one way of loading ads (network, cache, dedup).
package com.kwad.components.core.cache;

public interface AdLoader {
    java.lang.String getName();
    void load(com.kwad.components.core.request.model.AdRequest p0);
}
