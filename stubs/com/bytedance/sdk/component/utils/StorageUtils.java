// Stand-in for the bundled ad SDK class com.bytedance.sdk.component.utils.StorageUtils, which this repository lacks: a plain class with only the members its callers use.
package com.bytedance.sdk.component.utils;

public class StorageUtils {
    public static java.io.File getPrimaryDir(android.content.Context p0, boolean p1, String p2) { return null; }
    public static java.io.File getSecondaryDir(android.content.Context p0, boolean p1, String p2) { return null; }
}
