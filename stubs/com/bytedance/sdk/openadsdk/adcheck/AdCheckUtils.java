// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.adcheck.AdCheckUtils, which this repository lacks: a plain class with only the members its callers use.
package com.bytedance.sdk.openadsdk.adcheck;

public class AdCheckUtils {
    public static void appendAdInfo(org.json.JSONObject p0, Object p1) { }
    // No ad-check SDK here: no checked image source or config is known.
    public static String getImageSource(com.bytedance.sdk.openadsdk.core.settings.AdModel model, org.json.JSONObject data) { return null; }
    public static Object getImageConfig(com.bytedance.sdk.openadsdk.core.settings.AdModel model) { return null; }
}
