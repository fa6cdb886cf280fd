// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.core.fc.m.s.vf, which this repository lacks: a download config parsed from json, holding the ad model it names; the stand-in parses no model out.
package com.bytedance.sdk.openadsdk.core.fc.m.s;

public class vf {
    public com.bytedance.sdk.openadsdk.core.settings.yr vf;

    public static vf vf(org.json.JSONObject json) {
        return json == null ? null : new vf();
    }
}
