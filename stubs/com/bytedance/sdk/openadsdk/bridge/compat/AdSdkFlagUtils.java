// Stands in for the ad SDK class com.bytedance.sdk.openadsdk.bridge.compat.AdSdkFlagUtils, which this repository does not hold: only the members its callers use.
package com.bytedance.sdk.openadsdk.bridge.compat;

public class AdSdkFlagUtils {
    public static boolean isEnabled(int p0) { return false; }
    public static Object wrap(com.bytedance.sdk.openadsdk.core.download.request.ReportCallback p0) { return null; }
    public static Object wrap(com.bytedance.sdk.openadsdk.core.download.request.LoadStrategy p0) { return p0; }
}
