/*
 * Keeps process-wide scaling settings in static fields; loadConfig fills them from a nested JSON
 * object, and computeScale reads them to pick a scale factor for a given width and height. While
 * maxSdkVersion stays 0, computeScale returns 1. A later load overwrites the fields only when the
 * nested object is present.
 */
package com.bytedance.sdk.openadsdk.core.settings;

import app.codec.strings.decoder.StringDecoder;

import android.os.Build;

import com.app.codec.text.TextDecoder;

import org.json.JSONObject;

public class VersionGate {
    public static int maxSdkVersion;
    public static int minSize;
    public static int scale = 1;

    /**
     * A null json makes the first optJSONObject call throw. Missing nested objects leave the
     * previous values untouched, while a present one resets any absent keys to 0, 0 and 1.
     */
    public static void loadConfig(JSONObject json) {
        JSONObject setting = json.optJSONObject(TextDecoder.decode(new byte[]{}, 18));
        if (setting != null) {
            JSONObject version = setting.optJSONObject(TextDecoder.decode(new byte[]{}, 5));
            if (version != null) {
                maxSdkVersion = version.optInt(TextDecoder.decode(new byte[]{}, 85), 0);
                minSize = version.optInt(StringDecoder.decode(new byte[]{}, 208), 0);
                scale = version.optInt(StringDecoder.decode(new byte[]{}, 40), 1);
            }
        }
    }

    // Scale applies only up to the configured Android version and when either side reaches the minimum size
    public static int computeScale(int width, int height) {
        // For example, with maxSdkVersion 28, minSize 720 and scale 2 on Android API 26, a 1080 by
        // 1920 size gives 2 and a 0 by 1920 size gives 1; on API 29 every size gives 1. A
        // configured scale of 0 or below still yields 1.
        if (maxSdkVersion > 0) {
            if (Build.VERSION.SDK_INT <= maxSdkVersion) {
                if (width != 0 && height != 0) {
                    if (width >= minSize || height >= minSize) {
                        return Math.max(1, scale);
                    }
                }
            }
        }
        return 1;
    }
}
