// Stand-in for the SDK class com.kwad.sdk.core.adlog.AdLogFlusher, which this repository lacks: sends the queued ad logs (nothing here:
// no stand-in reaches the network).
package com.kwad.sdk.core.adlog;

public class AdLogFlusher {
    public static void flush() {
    }
}
