// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.core.device2.GzipUtils, which the first commit lacks: a plain class with only the members its callers use.
package com.bytedance.sdk.openadsdk.core.device2;

public class GzipUtils {
    public static String gzipDecompress(byte[] p0) { return null; }
    public static byte[] gzipCompress(byte[] p0) { return null; }
}
