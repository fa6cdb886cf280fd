// Stand-in for the ad SDK class com.bytedance.sdk.component.utils.LogUtils2, which the first commit does not hold: only the members its callers use.
package com.bytedance.sdk.component.utils;

public class LogUtils2 {
    public static Object w(String a0, String a1) { return null; }
    public static Object info(String a0, String a1) { return null; }
    public static Object error(String a0, String a1, Throwable a2) { return null; }
    public static Object warn(String a0, String a1) { return null; }
    public static Object debugWithThrowable(String a0, String a1, Throwable a2) { return null; }
    public static Object debug(String a0, String a1) { return null; }
    public static Object exception(org.json.JSONException a0) { return null; }
    public static Object printThrowable(org.json.JSONException a0) { return null; }
    public static Object error(String a0, String a1, Exception a2) { return null; }
    public static boolean isDebug() { return false; }
    public static Object logException(org.json.JSONException a0) { return null; }
    public static Object error(Throwable a0) { return null; }
    public static Object log(String a0, String a1) { return null; }
    public static Object e(org.json.JSONException a0) { return null; }
    public static Object e(String a0) { return null; }
    public static Object e(String a0, String a1) { return null; }
    public static Object log(String a0) { return null; }
    public static Object logThrowable(Exception a0) { return null; }
    public static Object printError(String a0, Exception a1) { return null; }
    public static Object logMessage(String a0) { return null; }
    public static Object logError(Exception a0) { return null; }
    public static Object logError(Throwable a0) { return null; }
    public static Object logThrowable(Throwable a0) { return null; }
}
