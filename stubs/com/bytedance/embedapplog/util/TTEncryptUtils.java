// Stand-in for the bundled ad SDK class com.bytedance.embedapplog.util.TTEncryptUtils, which this repository lacks: a plain class with only the members its callers use.
package com.bytedance.embedapplog.util;

public class TTEncryptUtils {
    public static byte[] a(byte[] p0, int p1) { return null; }
}
