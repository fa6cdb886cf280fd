// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.core.network.AnimationConfig, which this repository lacks: a plain class with only the members its callers use.
package com.bytedance.sdk.openadsdk.core.network;

public class AnimationConfig {
    public static com.bytedance.sdk.openadsdk.core.network.AnimationConfig getInstance(android.content.Context p0) { return null; }
    public com.bytedance.sdk.openadsdk.core.settings.AdEventParams2 getEventParams() { return null; }
}
