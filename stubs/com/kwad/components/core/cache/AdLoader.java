// Stand-in for the SDK class com.kwad.components.core.cache.AdLoader, which the first commit lacks: only the members its callers use.
package com.kwad.components.core.cache;

public class AdLoader {
    public AdLoader() {
    }
    public java.lang.String getName() { return null; }
    public void load(com.kwad.components.core.request.model.AdRequest p0) { }
}
