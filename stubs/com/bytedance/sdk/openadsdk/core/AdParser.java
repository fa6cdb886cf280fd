// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.core.AdParser, which this repository lacks: a plain class with only the members its callers use.
package com.bytedance.sdk.openadsdk.core;

public class AdParser {
    public static com.bytedance.sdk.openadsdk.core.settings.AdModel parse(org.json.JSONObject p0) { return null; }
    public static com.bytedance.sdk.openadsdk.core.settings.AdMaterial parseMaterial(org.json.JSONObject p0) { return null; }
    // The ad's material status: no material is fetched here, so never 200 (ready).
    public static int getCode(Object p0, int p1) { return 0; }
}
