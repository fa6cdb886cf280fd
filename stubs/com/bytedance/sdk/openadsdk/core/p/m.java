// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.core.p.m, which this repository lacks: the reporter of an ad's show timings; the stand-in sends nothing.
package com.bytedance.sdk.openadsdk.core.p;

public class m {
    public static void s(com.bytedance.sdk.openadsdk.core.settings.yr material, String sourceType, org.json.JSONObject extra) { }
}
