package com.bytedance.sdk.openadsdk.core.playmode;

/**
 * The play-mode check of the pitaya plug-in: the settings' play mode 0 (none set) and 1 (on) let
 * it run, 2 (off) keeps it out.
 */
public final class PlayModeChecker {
    public static final int MODE_OFF = 2;

    private PlayModeChecker() {
    }

    public static boolean check(int playMode) {
        return playMode != MODE_OFF;
    }
}
