// Stand-in for the SDK class com.kwad.sdk.utils.StreamUtils, which the first commit lacks: only the members its callers use.
package com.kwad.sdk.utils;

public class StreamUtils {
    public StreamUtils() {
    }
    public static java.io.BufferedInputStream openBufferedStream(java.lang.Object p0) { return null; }
}
