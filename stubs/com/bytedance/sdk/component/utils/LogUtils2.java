// Stands in for the ad SDK class com.bytedance.sdk.component.utils.LogUtils2, which this repository does not hold: only the members its callers use.
package com.bytedance.sdk.component.utils;

import android.os.RemoteException;
import java.io.IOException;
import org.json.JSONException;

public class LogUtils2 {
    public static void d(String p0, String p1) { }
    public static void d(String p0, String p1, Throwable p2) { }
    public static void debug(String p0) { }
    public static void debug(String p0, String p1) { }
    public static void debug(String p0, String p1, Object... p2) { }
    public static void e(JSONException p0) { }
    public static void e(String p0, String p1) { }
    public static void e(String p0, String p1, String p2) { }
    public static void e(String p0, String p1, Throwable p2) { }
    public static void e(Throwable p0) { }
    public static void printException(Throwable p0) { }
    public static void enable() { }
    public static void error(JSONException p0) { }
    public static void error(String p0, String p1) { }
    public static void error(String p0, String p1, Exception p2) { }
    public static void error(String p0, String p1, IOException p2) { }
    public static void error(String p0, String p1, String p2) { }
    public static void error(String p0, String p1, Throwable p2) { }
    public static void error(Throwable p0) { }
    public static void setDelegate(com.bytedance.sdk.openadsdk.core.logging2.RippleParams p0) { }
    public static void info(String p0, String p1) { }
    public static boolean isDebug() { return false; }
    public static boolean isEnabled() { return false; }
    public static void log(Exception p0) { }
    public static void log(JSONException p0) { }
    public static void log(String p0, String p1) { }
    public static void log(String tag, String message, Object extra) { }
    public static void logDebug(String p0) { }
    public static void logDebug(String p0, String p1) { }
    public static void logDebugValue(String p0, String p1, Integer p2) { }
    public static void logError(Exception p0) { }
    public static void logError(InterruptedException p0) { }
    public static void logError(JSONException p0) { }
    public static void logError(RemoteException p0) { }
    public static void logError(String p0, Exception p1) { }
    public static void logError(String p0, String p1) { }
    public static void logError(String p0, String p1, Exception p2) { }
    public static void logError(String p0, String p1, Throwable p2) { }
    public static void logError(String p0, Throwable p1) { }
    public static void logError(Throwable p0) { }
    public static void logWithThrowable(String p0, String p1, Throwable p2) { }
    public static void logErrorMessage(String p0) { }
    public static void logException(Exception p0) { }
    public static void logException(JSONException p0) { }
    public static void logException(Throwable p0) { }
    public static void logException(String p0, String p1, Throwable p2) { }
    public static void logInfo(String p0, String p1) { }
    public static void logMessage(String p0) { }
    public static void logMessage(String p0, String p1) { }
    public static void logThrowable(Exception p0) { }
    public static void logThrowable(JSONException p0) { }
    public static void logThrowable(NameNotFoundException p0) { }
    public static void logThrowable(Throwable p0) { }
    public static void logWarn(String p0, String p1) { }
    public static void logWarning(String p0, String p1) { }
    public static void printStackTrace(Exception p0) { }
    public static void printThrowable(JSONException p0) { }
    public static void w(String p0, String p1) { }
    public static void warn(String p0, String p1) { }
    public static void warn(String p0, String p1, Exception p2) { }
    public static class NameNotFoundException {
    }
    public static Object debugWithThrowable(String a0, String a1, Throwable a2) { return null; }
    public static Object exception(org.json.JSONException a0) { return null; }
    public static Object e(String a0) { return null; }
    public static Object log(String a0) { return null; }
    public static Object printError(String a0, Exception a1) { return null; }
    public static void printError(Throwable a0) { }
    public static void exception(java.lang.Exception p0) {  }
    public static void log(java.lang.Throwable p0) {  }
    public static void logError(java.lang.NumberFormatException p0) {  }
    public static void error(String p0, Exception p1) { }
    public static void error(String p0, Throwable p1) { }
    public static void error(String p0, Object... p1) { }
    public static void log(String tag, boolean success, String message) { }
    public static void e(String p0, Throwable p1) { }
    public static void i(String p0, String p1) { }
    public static void logWarn(String p0, Throwable p1) { }
    public static int getMode() { return 0; }
    public static void debugFormat(String p0, String p1, Object... p2) { }
    public static void warnError(String p0, String p1, Throwable p2) { }
}
