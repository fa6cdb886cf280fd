// Stand-in for the bundled ad SDK class com.bytedance.sdk.component.adexpress.utils.ImageHeaderChecker, which this repository lacks: a plain class with only the members its callers use.
package com.bytedance.sdk.component.adexpress.utils;

public class ImageHeaderChecker {
    public static boolean isSupported(byte[] p0) { return false; }
}
