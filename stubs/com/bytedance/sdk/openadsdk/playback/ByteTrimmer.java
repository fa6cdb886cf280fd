// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.playback.ByteTrimmer, which this repository lacks: a plain class with only the members its callers use.
package com.bytedance.sdk.openadsdk.playback;

public class ByteTrimmer {
    public static byte[] trim(byte[] p0, int p1) { return null; }
}
