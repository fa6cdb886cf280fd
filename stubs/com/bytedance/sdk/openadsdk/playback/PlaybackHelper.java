// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.playback.PlaybackHelper, which this repository lacks: a plain class with only the members its callers use.
package com.bytedance.sdk.openadsdk.playback;

public class PlaybackHelper {
    public static boolean isBlocked(Object p0) { return false; }
}
