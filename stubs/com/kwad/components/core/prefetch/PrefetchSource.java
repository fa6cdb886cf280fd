// Stand-in for the SDK constants com.kwad.components.core.prefetch.PrefetchSource, which this repository lacks: where a prefetch comes from.
package com.kwad.components.core.prefetch;

public final class PrefetchSource {
    public static final int AGGREGATION = 1;
    public static final int SINGLE = 2;
}
