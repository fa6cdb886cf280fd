// Stand-in for the ad SDK class com.bytedance.sdk.component.bridge.kk, which the first commit does not hold: only the members its callers use.
package com.bytedance.sdk.component.bridge;

public class kk {
    public Object vf(String a0, com.bytedance.sdk.openadsdk.core.kk.vf.f a1) { return null; }
    public Object vf(String a0, com.bytedance.sdk.openadsdk.core.kk.vf.fb a1) { return null; }
    public Object vf(String a0, com.bytedance.sdk.openadsdk.core.kk.vf.fc a1) { return null; }
    public Object vf(String a0, com.bytedance.sdk.openadsdk.core.kk.vf.g a1) { return null; }
    public Object vf(String a0, com.bytedance.sdk.openadsdk.core.kk.vf.hs a1) { return null; }
}
