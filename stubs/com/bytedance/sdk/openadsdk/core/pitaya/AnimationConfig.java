// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.core.pitaya.AnimationConfig, which this repository lacks: a plain class with only the members its callers use.
package com.bytedance.sdk.openadsdk.core.pitaya;

public class AnimationConfig {
    public static com.bytedance.sdk.openadsdk.core.pitaya.AnimationConfig getInstance() { return INSTANCE; }
    private static final com.bytedance.sdk.openadsdk.core.pitaya.AnimationConfig INSTANCE = new com.bytedance.sdk.openadsdk.core.pitaya.AnimationConfig();
    public String getString(String p0, String p1) { return p1; }
}
