// Stand-in for the SDK class com.kwad.sdk.core.log.Logger2, which this repository lacks: only the members its callers use.
package com.kwad.sdk.core.log;

public class Logger2 {
    public static void printStackTraceOnly(java.lang.Throwable p0) { }
    public Logger2() {
    }
    public static android.content.Context d(java.lang.String p0, java.lang.String p1) { return null; }
    public static void debug(java.lang.String p0, java.lang.String p1) { }
    public static void e(java.lang.String p0, java.lang.String p1) { }
    public static void error(java.lang.String p0, java.lang.String p1) { }
    public static void i(java.lang.String p0, java.lang.String p1) { }
    public static void printStackTrace(java.lang.Throwable p0) { }
    public static void printStackTraceOnly(java.lang.Exception p0) { }
    public static void w(java.lang.String p0, java.lang.String p1) { }
}
