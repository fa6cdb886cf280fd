// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.intercept.zip.FileCacheUtils, which the first commit lacks: a plain class with only the members its callers use.
package com.bytedance.sdk.openadsdk.intercept.zip;

public class FileCacheUtils {
    public static boolean saveStream(java.io.ByteArrayInputStream p0, String p1, String p2, int p3) { return false; }
    public static byte[] readFile(String p0) { return null; }
    public static void deleteDirectory(String p0) { }
    public static boolean saveStream(java.io.InputStream p0, String p1, String p2, long p3) { return false; }
}
