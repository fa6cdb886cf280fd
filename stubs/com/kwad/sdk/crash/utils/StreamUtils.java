// Stand-in for the SDK class com.kwad.sdk.crash.utils.StreamUtils, which the first commit lacks: only the members its callers use.
package com.kwad.sdk.crash.utils;

public class StreamUtils {
    public StreamUtils() {
    }
    public static java.lang.String readAsString(java.io.InputStreamReader p0) { return null; }
    public static java.lang.String readString(java.io.InputStream p0) { return null; }
}
