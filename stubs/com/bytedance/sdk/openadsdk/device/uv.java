// Stand-in for the bundled ad SDK's logger com.bytedance.sdk.openadsdk.device.uv, which this repository lacks: writes the sensor bridge's errors to the Android log.
package com.bytedance.sdk.openadsdk.device;

import android.util.Log;

public class uv {
    public static void vf(String tag, String message, Throwable e) {
        Log.e(tag, message, e);
    }
}
