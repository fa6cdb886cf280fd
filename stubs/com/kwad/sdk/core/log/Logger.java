// Stand-in for the SDK class com.kwad.sdk.core.log.Logger, which this repository lacks: only the members its callers use.
package com.kwad.sdk.core.log;

public class Logger {
    public static void printStackTraceOnly(java.lang.Throwable p0) { }
    public Logger() {
    }
    public static android.app.Application d(java.lang.String p0, java.lang.String p1) { return null; }
    public static void e(java.lang.String p0, java.lang.String p1) { }
    public static void e(java.lang.String p0, java.lang.String p1, java.lang.Throwable p2) { }
    public static void error(java.lang.String p0, java.lang.String p1) { }
    public static void i(java.lang.String p0, java.lang.String p1) { }
    public static void printStackTraceOnly(java.lang.Exception p0) { }
    public static void w(java.lang.String p0, java.lang.Exception p1) { }
    public static void warn(java.lang.String p0, java.lang.String p1) { }
}
