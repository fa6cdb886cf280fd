// Stand-in for the bundled ad SDK class com.bytedance.sdk.component.utils.LogUtils2, which the first commit lacks: a plain class with only the members its callers use.
package com.bytedance.sdk.component.utils;

public class LogUtils2 {
    public static void debug(java.lang.String p0, java.lang.String p1) {  }
    public static void debugWithThrowable(java.lang.String p0, java.lang.String p1, java.lang.Throwable p2) {  }
    public static void error(java.lang.String p0, java.lang.String p1) {  }
    public static void error(java.lang.String p0, java.lang.String p1, java.lang.Throwable p2) {  }
    public static void exception(java.lang.Exception p0) {  }
    public static void info(java.lang.String p0, java.lang.String p1) {  }
    public static void log(java.lang.String p0, java.lang.String p1) {  }
    public static void log(java.lang.Throwable p0) {  }
    public static void logError(java.lang.Exception p0) {  }
    public static void logError(java.lang.NumberFormatException p0) {  }
    public static void logError(java.lang.Throwable p0) {  }
    public static void logError(org.json.JSONException p0) {  }
    public static void logException(org.json.JSONException p0) {  }
    public static void logMessage(java.lang.String p0, java.lang.String p1) {  }
    public static void w(java.lang.String p0, java.lang.String p1) {  }
    public static void warn(java.lang.String p0, java.lang.String p1) {  }
}
