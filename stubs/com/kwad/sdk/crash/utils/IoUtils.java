// Stand-in for the SDK class com.kwad.sdk.crash.utils.IoUtils, which this repository lacks: closes streams, cursors and connections quietly.
package com.kwad.sdk.crash.utils;

public class IoUtils {
    public IoUtils() {
    }
    public static void closeQuietly(android.database.Cursor p0) {
        if (p0 != null) {
            p0.close();
        }
    }
    public static void closeQuietly(java.io.Closeable p0) {
        if (p0 != null) {
            try {
                p0.close();
            } catch (java.io.IOException ignored) {
            }
        }
    }
    public static void disconnectQuietly(java.net.HttpURLConnection p0) {
        if (p0 != null) {
            p0.disconnect();
        }
    }
}
