// Stands in for the ad SDK class com.bytedance.sdk.component.request.net.RequestLogger, which this repository does not hold: logs a request message under a tag.
package com.bytedance.sdk.component.request.net;

import android.util.Log;

public class RequestLogger {
    public static void log(String tag, String message) { Log.d(tag, String.valueOf(message)); }
}
