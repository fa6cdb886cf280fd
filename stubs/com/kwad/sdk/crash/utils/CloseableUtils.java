// Stand-in for the SDK class com.kwad.sdk.crash.utils.CloseableUtils, which the first commit lacks: only the members its callers use.
package com.kwad.sdk.crash.utils;

public class CloseableUtils {
    public CloseableUtils() {
    }
    public static void closeQuietly(java.io.FileInputStream p0) { }
}
