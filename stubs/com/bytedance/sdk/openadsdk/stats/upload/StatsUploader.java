// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.stats.upload.StatsUploader, which the first commit lacks: a plain class with only the members its callers use.
package com.bytedance.sdk.openadsdk.stats.upload;

public class StatsUploader {
    public static Object getInstance() { return null; }
}
