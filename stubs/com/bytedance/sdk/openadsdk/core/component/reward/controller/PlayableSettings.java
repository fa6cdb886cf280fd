// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.core.component.reward.controller.PlayableSettings, which the first commit lacks: a plain class with only the members its callers use.
package com.bytedance.sdk.openadsdk.core.component.reward.controller;

public class PlayableSettings {
    public static Object getPlayedSeconds() { return null; }
    public static boolean getThresholdSeconds() { return false; }
}
