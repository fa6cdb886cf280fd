// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.playback.PlaybackFlags, which this repository lacks: a plain class with only the members its callers use.
package com.bytedance.sdk.openadsdk.playback;

public class PlaybackFlags {
    public static boolean isFlagged(Object p0) { return false; }
}
