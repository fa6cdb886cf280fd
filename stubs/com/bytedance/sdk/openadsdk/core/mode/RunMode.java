// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.core.mode.RunMode, which this repository lacks: a plain class with only the members its callers use.
package com.bytedance.sdk.openadsdk.core.mode;

public class RunMode {
    public static boolean isNetworkDisabled() { return false; }
    public static boolean isStorageDisabled() { return false; }
}
