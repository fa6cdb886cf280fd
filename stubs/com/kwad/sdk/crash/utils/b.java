// Stand-in for the SDK class com.kwad.sdk.crash.utils.b, which this repository lacks: closes streams quietly.
package com.kwad.sdk.crash.utils;

public class b {
    public b() {
    }
    public static void closeQuietly(java.io.Closeable p0) {
        if (p0 != null) {
            try {
                p0.close();
            } catch (java.io.IOException ignored) {
            }
        }
    }
}
