// Stand-in for the SDK class com.kwad.sdk.utils.StreamUtils, which this repository lacks: only the members its callers use.
package com.kwad.sdk.utils;

public class StreamUtils {
    public StreamUtils() {
    }
    // Opens a file for buffered reading; null when it can't be opened.
    public static java.io.BufferedInputStream openBufferedStream(java.lang.String path) {
        try {
            return new java.io.BufferedInputStream(new java.io.FileInputStream(path));
        } catch (java.io.IOException e) {
            return null;
        }
    }
}
