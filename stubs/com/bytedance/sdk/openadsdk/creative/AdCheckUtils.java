// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.creative.AdCheckUtils, which this repository lacks: a plain class with only the members its callers use.
package com.bytedance.sdk.openadsdk.creative;

public class AdCheckUtils {
    public static boolean isUpieAd(Object p0) { return false; }
    public static Object getUpieImage(Object p0) { return null; }
}
