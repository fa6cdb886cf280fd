// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.playback.StorageUtils, which this repository lacks: a plain class with only the members its callers use.
package com.bytedance.sdk.openadsdk.playback;

public class StorageUtils {
    public static String getState() { return null; }
}
