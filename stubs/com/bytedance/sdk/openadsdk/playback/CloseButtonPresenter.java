// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.playback.CloseButtonPresenter, which this repository lacks: a plain class with only the members its callers use.
package com.bytedance.sdk.openadsdk.playback;

public class CloseButtonPresenter {
    public static boolean shouldShow(Object p0) { return false; }
    public static boolean isEnabled(Object p0) { return false; }
    public static boolean isCloseable(Object p0) { return false; }
    public static boolean isLoopPlay(Object p0) { return false; }
}
