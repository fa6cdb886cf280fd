// Stand-in for the ad SDK class com.bytedance.sdk.component.utils.FileNameUtils, which the first commit does not hold: only the members its callers use.
package com.bytedance.sdk.component.utils;

public class FileNameUtils {
    public static String encode(byte[] a0) { return null; }
    public static CharSequence getFileName(String p0) { return null; }
    public static String getFileNameFromUrl(String p0) { return null; }
    public static Object hash(String p0) { return null; }
    public static String toFileName(String p0) { return null; }
}
