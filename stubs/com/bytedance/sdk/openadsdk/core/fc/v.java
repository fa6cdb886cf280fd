// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.core.fc.v, which this repository lacks: a plain class with only the members its callers use.
package com.bytedance.sdk.openadsdk.core.fc;

public class v {
    public static org.json.JSONObject s() { return new org.json.JSONObject(); }
    public static String vf(boolean flag) { return null; }
    public static void vf(String value, com.bytedance.sdk.openadsdk.core.settings.yr model) { }
}
