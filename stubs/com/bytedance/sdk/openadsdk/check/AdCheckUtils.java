// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.check.AdCheckUtils, which this repository lacks: a plain class with only the members its callers use.
package com.bytedance.sdk.openadsdk.check;

public class AdCheckUtils {
    public static void appendAdInfo(org.json.JSONObject p0, Object p1) { }
    public static void attachAdInfo(org.json.JSONObject p0, Object p1) { }
    public static void putAdFields(org.json.JSONObject p0, Object p1) { }
    public static void fillAdInfo(org.json.JSONObject p0, Object p1) { }
    public static void addCheckInfo(org.json.JSONObject p0, Object p1) { }
    public static boolean checkAd(Object p0) { return false; }
    public static boolean isUpieLottie(Object p0) { return false; }
    public static boolean isUpieVideo(Object p0) { return false; }
    public static Object getUpieConfig(Object p0) { return null; }
}
