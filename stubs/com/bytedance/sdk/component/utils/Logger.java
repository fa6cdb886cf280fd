// Stands in for the ad SDK class com.bytedance.sdk.component.utils.Logger, which this repository does not hold: only the members its callers use.
package com.bytedance.sdk.component.utils;

import java.io.FileNotFoundException;
import java.io.IOException;
import org.json.JSONException;

public class Logger {
    public static void error(Exception p0) { }
    public static void error(IOException p0) { }
    public static void error(JSONException p0) { }
    public static void error(String p0, String p1) { }
    public static void error(String p0, String p1, Throwable p2) { }
    public static void error(Throwable p0) { }
    public static void printStack(Throwable p0) { }
    public static void info(String p0, String p1) { }
    public static boolean isDebug() { return false; }
    public static void log(String p0, String p1) { }
    public static void logError(String p0, FileNotFoundException p1) { }
    public static void logError(String p0, IOException p1) { }
    public static void logError(String p0, Throwable p1) { }
    public static void logException(JSONException p0) { }
    public static void logException(Throwable p0) { }
    public static void logThrowable(Exception p0) { }
    public static void logThrowable(JSONException p0) { }
    public static void logThrowable(Throwable p0) { }
    public static void warn(String p0, String p1) { }
}
