// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.core.vf_2, which this repository lacks: a plain class with only the members its callers use.
package com.bytedance.sdk.openadsdk.core;

public class vf_2 {
    public static com.bytedance.sdk.openadsdk.core.settings.yr vf(org.json.JSONObject p0) { return null; }
}
