// Stand-in for the SDK class com.kwad.sdk.crash.utils.StreamUtils, which this repository lacks: only the members its callers use.
package com.kwad.sdk.crash.utils;

public class StreamUtils {
    public StreamUtils() {
    }
    // Reads the whole reader's text.
    public static java.lang.String readAsString(java.io.Reader reader) throws java.io.IOException {
        StringBuilder text = new StringBuilder();
        char[] buffer = new char[4096];
        int len;
        while ((len = reader.read(buffer)) != -1) {
            text.append(buffer, 0, len);
        }
        return text.toString();
    }
    // Reads the whole stream as UTF-8 text.
    public static java.lang.String readString(java.io.InputStream p0) throws java.io.IOException {
        java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        int len;
        while ((len = p0.read(buffer)) != -1) {
            out.write(buffer, 0, len);
        }
        return out.toString("UTF-8");
    }
}
