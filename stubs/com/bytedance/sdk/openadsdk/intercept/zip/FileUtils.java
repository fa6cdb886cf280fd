// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.intercept.zip.FileUtils, which this repository lacks: a plain class with only the members its callers use.
package com.bytedance.sdk.openadsdk.intercept.zip;

public class FileUtils {
    public static void deleteFile(String p0) { }
}
