// Stand-in for the SDK logger class com.kwad.sdk.core.d.c, which this repository lacks: writes to the Android log.
package com.kwad.sdk.core.d;

public class c {
    public c() {
    }
    public static void d(java.lang.String p0, java.lang.String p1) { android.util.Log.d(p0, String.valueOf(p1)); }
    public static void e(java.lang.String p0, java.lang.String p1) { android.util.Log.e(p0, String.valueOf(p1)); }
    public static void printStackTrace(java.lang.Throwable p0) { android.util.Log.w("c", p0); }
    public static void printStackTraceOnly(java.lang.Throwable p0) { android.util.Log.w("c", p0); }
}
