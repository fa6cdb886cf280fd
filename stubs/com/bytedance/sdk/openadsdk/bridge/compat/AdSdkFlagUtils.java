// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.bridge.compat.AdSdkFlagUtils, which the first commit lacks: a plain class with only the members its callers use.
package com.bytedance.sdk.openadsdk.bridge.compat;

public class AdSdkFlagUtils {
    public static Object wrap(com.bytedance.sdk.openadsdk.core.download.request.ReportCallback p0) { return null; }
}
