// Stand-in for the ad SDK class com.bytedance.sdk.openadsdk.core.k_2, which this repository does not hold: only the members its callers use.
package com.bytedance.sdk.openadsdk.core;

public class k_2 {
    public Object dj() { return null; }
    public org.json.JSONObject ia() { return null; }
    public com.bytedance.sdk.openadsdk.core.ugeno.component.interact.v m() { return null; }
    public Object vf(int a0, int a1) { return null; }
    public Object vf(int a0, int a1, int a2, int a3) { return null; }
    public void vf(String event, org.json.JSONObject data) { }
}
