// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.playback.helper.PlaybackHelper, which this repository lacks: a plain class with only the members its callers use.
package com.bytedance.sdk.openadsdk.playback.helper;

public class PlaybackHelper {
    public static Object getProcessName() { return null; }
}
