// Stand-in for the ad SDK class com.bytedance.sdk.openadsdk.playback.uv, which this repository does not hold: only the members its callers use.
package com.bytedance.sdk.openadsdk.playback;

public class uv {
    public static Object vf(Runnable a0) { return null; }
}
