// Stand-in for the SDK class com.kwad.sdk.crash.utils.ReaderUtils, which the first commit lacks: only the members its callers use.
package com.kwad.sdk.crash.utils;

public class ReaderUtils {
    public ReaderUtils() {
    }
    public static long readText(java.io.InputStreamReader p0) { return 0L; }
}
