// Stand-in for the SDK class com.kwad.sdk.core.adlog.AdLogFlusher, which the first commit lacks: only the members its callers use.
package com.kwad.sdk.core.adlog;

public class AdLogFlusher {
    public AdLogFlusher() {
    }
    public static boolean flush() { return false; }
}
