// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.playback.v, which the first commit lacks: a plain class with only the members its callers use.
package com.bytedance.sdk.openadsdk.playback;

public class v {
    public static float x() { return 0f; }
}
