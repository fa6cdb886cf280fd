// Stands in for the ad SDK class com.bytedance.sdk.component.utils.FileUtils, which this repository does not hold: only the members its callers use.
package com.bytedance.sdk.component.utils;

import java.io.File;

public class FileUtils {
    public static void delete(File p0) { }
    public boolean exists() { return false; }
    public String getAbsolutePath() { return null; }
}
