// Stand-in for the bundled ad SDK class com.bytedance.sdk.component.utils.ZipUtils, which this repository lacks: a plain class with only the members its callers use.
package com.bytedance.sdk.component.utils;

public class ZipUtils {
    public static void unzip(String p0, String p1) { }
}
