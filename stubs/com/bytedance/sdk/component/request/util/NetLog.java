// Stands in for the ad SDK class com.bytedance.sdk.component.request.util.NetLog, which this repository does not hold: logs a download message under a tag.
package com.bytedance.sdk.component.request.util;

import android.util.Log;

public class NetLog {
    public static void log(String tag, String message) { Log.d(tag, String.valueOf(message)); }
}
