// Stand-in for the ad SDK class com.bytedance.sdk.openadsdk.core.q.vf.vf_2, which this repository does not hold: only the members its callers use.
package com.bytedance.sdk.openadsdk.core.q.vf;

public class vf_2 {
    public static org.json.JSONObject vf(String a0) { return null; }
}
