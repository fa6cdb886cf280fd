// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.playback.StorageHelper, which this repository lacks: a plain class with only the members its callers use.
package com.bytedance.sdk.openadsdk.playback;

public class StorageHelper {
    public static Object getStorageState() { return null; }
}
