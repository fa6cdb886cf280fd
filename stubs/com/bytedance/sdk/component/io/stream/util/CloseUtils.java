// Stand-in for the bundled ad SDK class com.bytedance.sdk.component.io.stream.util.CloseUtils, which this repository lacks: a plain class with only the members its callers use.
package com.bytedance.sdk.component.io.stream.util;

public class CloseUtils {
    public static void closeQuietly(java.io.InputStream p0) { }
    public static void closeQuietly(java.io.BufferedOutputStream p0) { }
    public static void closeQuietly(java.io.FileOutputStream p0) { }
}
