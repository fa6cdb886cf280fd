// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.playback.SoundConfig, which this repository lacks: a plain class with only the members its callers use.
package com.bytedance.sdk.openadsdk.playback;

public class SoundConfig {
    // the sound button shows for an ad that has a video
    public static boolean isSoundEnabled(com.bytedance.sdk.openadsdk.core.settings.AdModel adModel) {
        return adModel != null && adModel.getVideoInfo() != null;
    }
}
