// Stand-in for the bundled ad SDK class com.bytedance.sdk.component.fetch.core.util.StreamCloser, which this repository lacks: a plain class with only the members its callers use.
package com.bytedance.sdk.component.fetch.core.util;

public class StreamCloser {
    public static void close(java.io.ByteArrayOutputStream p0) {  }
    public static void close(java.io.InputStream p0) {  }
}
