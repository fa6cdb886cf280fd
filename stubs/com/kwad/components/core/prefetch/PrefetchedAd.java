// Stand-in for the SDK class com.kwad.components.core.prefetch.PrefetchedAd, which the first commit lacks: only the members its callers use.
package com.kwad.components.core.prefetch;

public class PrefetchedAd {
    public PrefetchedAd() {
    }
    public com.kwad.sdk.core.response.model.AdTemplate getAdTemplate() { return null; }
}
