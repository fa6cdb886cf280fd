// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.playback.PlayInfoChecker, which this repository lacks: a plain class with only the members its callers use.
package com.bytedance.sdk.openadsdk.playback;

public class PlayInfoChecker {
    public static boolean usesPlayInfo(Object p0) { return false; }
}
