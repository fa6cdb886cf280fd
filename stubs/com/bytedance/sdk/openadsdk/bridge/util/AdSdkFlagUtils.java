// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.bridge.util.AdSdkFlagUtils, which this repository lacks: a plain class with only the members its callers use.
package com.bytedance.sdk.openadsdk.bridge.util;

public class AdSdkFlagUtils {
    public static Object wrap(com.bytedance.sdk.openadsdk.core.download.callback.ItemClickCallback p0) { return null; }
}
