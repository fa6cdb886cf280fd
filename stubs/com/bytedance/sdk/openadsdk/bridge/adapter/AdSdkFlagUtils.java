// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.bridge.adapter.AdSdkFlagUtils, which this repository lacks: a plain class with only the members its callers use.
package com.bytedance.sdk.openadsdk.bridge.adapter;

public class AdSdkFlagUtils {
    public static Object toParamValue(com.bytedance.sdk.openadsdk.core.download.report.ReportInterceptor p0) { return null; }
    public static Object toParamValue(com.bytedance.sdk.openadsdk.core.download.report.ReportCallback p0) { return null; }
}
