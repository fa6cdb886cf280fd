// Stand-in for the ad SDK class com.bytedance.sdk.openadsdk.core.ugeno.s_2, which this repository does not hold: only the members its callers use.
package com.bytedance.sdk.openadsdk.core.ugeno;

public class s_2 {
    public Object vf() { return null; }
    public Object vf(int a0, String a1) { return null; }
}
