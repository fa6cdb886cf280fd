// Stand-in for the SDK class com.kwad.sdk.utils.AdLoadTracer, which the first commit lacks: only the members its callers use.
package com.kwad.sdk.utils;

public class AdLoadTracer {
    public AdLoadTracer() {
    }
    public static void trace(java.lang.String p0, java.lang.String p1) { }
}
