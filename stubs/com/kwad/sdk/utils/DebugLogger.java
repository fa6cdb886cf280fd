// Stand-in for the SDK class com.kwad.sdk.utils.DebugLogger, which this repository lacks: the SDK's debug log.
package com.kwad.sdk.utils;

public class DebugLogger {
    public static void log(String tag, String msg) {
        android.util.Log.d(tag, msg);
    }
}
