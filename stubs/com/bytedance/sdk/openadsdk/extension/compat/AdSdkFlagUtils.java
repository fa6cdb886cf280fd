// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.extension.compat.AdSdkFlagUtils, which this repository lacks: a plain class with only the members its callers use.
package com.bytedance.sdk.openadsdk.extension.compat;

public class AdSdkFlagUtils {
    public static boolean isEnabled(int p0) { return false; }
}
