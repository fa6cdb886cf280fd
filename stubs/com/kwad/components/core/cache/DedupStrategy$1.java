// Stand-in for the SDK class com.kwad.components.core.cache.DedupStrategy$1, which the first commit lacks: only the members its callers use.
package com.kwad.components.core.cache;

public class DedupStrategy$1 {
    public DedupStrategy$1() {
    }
}
