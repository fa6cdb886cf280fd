// Stand-in for the SDK class com.kwad.sdk.crash.utils.IoUtils, which the first commit lacks: only the members its callers use.
package com.kwad.sdk.crash.utils;

public class IoUtils {
    public IoUtils() {
    }
    public static void closeQuietly(android.database.Cursor p0) { }
    public static void disconnectQuietly(java.net.HttpURLConnection p0) { }
}
