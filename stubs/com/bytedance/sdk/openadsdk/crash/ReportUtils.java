// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.crash.ReportUtils, which this repository lacks: a plain class with only the members its callers use.
package com.bytedance.sdk.openadsdk.crash;

public class ReportUtils {
    public static boolean isValidPath(String p0) { return false; }
    public static String getPluginPath() { return null; }
    public static void putMetrics(org.json.JSONObject p0, int p1) { }
    public static void putDeviceId(org.json.JSONObject p0) { }
    public static void putNetworkInfo(android.content.Context p0, org.json.JSONObject p1) { }
    public static void putCoordinates(org.json.JSONObject p0) { }
}
