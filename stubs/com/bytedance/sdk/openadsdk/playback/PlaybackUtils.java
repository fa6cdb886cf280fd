// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.playback.PlaybackUtils, which this repository lacks: a plain class with only the members its callers use.
package com.bytedance.sdk.openadsdk.playback;

public class PlaybackUtils {
    public static boolean isSupported(Object p0) { return false; }
}
