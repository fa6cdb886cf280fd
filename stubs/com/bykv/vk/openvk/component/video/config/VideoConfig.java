// Stand-in for the bundled video player's settings class com.bykv.vk.openvk.component.video.config.VideoConfig (AdSettings' apply step calls it VideoSettings), which this repository lacks: it keeps the last video settings handed to it.
package com.bykv.vk.openvk.component.video.config;

import org.json.JSONObject;

public class VideoConfig {
    private static volatile JSONObject current;

    public static void apply(JSONObject config) {
        current = config;
    }

    public static JSONObject get() {
        return current;
    }
}
