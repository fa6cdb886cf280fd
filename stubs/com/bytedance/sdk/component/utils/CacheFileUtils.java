// Stands in for the ad SDK class com.bytedance.sdk.component.utils.CacheFileUtils, which this repository does not hold: only the members its callers use.
package com.bytedance.sdk.component.utils;

import java.io.File;
import java.util.List;

public class CacheFileUtils {
    public static List<File> listFiles(File p0) { return null; }
    public static void touch(File p0) { }
}
