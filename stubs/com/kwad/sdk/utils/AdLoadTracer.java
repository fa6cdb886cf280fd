// Stand-in for the SDK class com.kwad.sdk.utils.AdLoadTracer, which this repository lacks: the SDK's load trace log.
package com.kwad.sdk.utils;

public class AdLoadTracer {
    public static void trace(String tag, String msg) {
        android.util.Log.d(tag, msg);
    }
}
