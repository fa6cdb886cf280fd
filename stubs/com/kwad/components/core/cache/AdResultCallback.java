// Stand-in for the SDK class com.kwad.components.core.cache.AdResultCallback, which the first commit lacks: only the members its callers use.
package com.kwad.components.core.cache;

public class AdResultCallback {
    public AdResultCallback() {
    }
    public AdResultCallback(com.kwad.components.core.request.model.AdRequest p0) {
    }
}
