// Stand-in for the bundled ad SDK class com.bytedance.pangle.log.ZeusLogger, which this repository lacks: a plain class with only the members its callers use.
package com.bytedance.pangle.log;

public class ZeusLogger {
    public static void d(java.lang.String p0, java.lang.String p1) {  }
    public static void errReport(java.lang.String p0, java.lang.String p1) {  }
    public static void errReport(java.lang.String p0, java.lang.String p1, java.lang.Exception p2) {  }
    public static void errReport(java.lang.String p0, java.lang.String p1, java.lang.InterruptedException p2) {  }
    public static void errReport(java.lang.String p0, java.lang.String p1, java.lang.Throwable p2) {  }
    public static void i(java.lang.String p0, java.lang.String p1) {  }
    public static boolean isDebug() { return false; }
    public static void w(java.lang.String p0, java.lang.String p1) {  }
    public static void w(java.lang.String p0, java.lang.String p1, java.io.IOException p2) {  }
    public static void w(java.lang.String p0, java.lang.String p1, java.lang.Throwable p2) {  }
}
