// Stand-in for the SDK class com.kwad.components.core.prefetch.PrefetchSource, which the first commit lacks: only the members its callers use.
package com.kwad.components.core.prefetch;

public class PrefetchSource {
    public static int AGGREGATION;
    public static int SINGLE;
    public PrefetchSource() {
    }
}
