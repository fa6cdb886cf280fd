// Stand-in for the bundled ad SDK class com.bytedance.sdk.component.utils.StringUtils, which this repository lacks: a plain class with only the members its callers use.
package com.bytedance.sdk.component.utils;

public class StringUtils {
    public static String bytesToString(byte[] p0) { return null; }
    public static int getHeaderLength() { return 0; }
}
