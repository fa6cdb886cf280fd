// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.api.ErrorLogger, which this repository lacks: a plain class with only the members its callers use.
package com.bytedance.sdk.openadsdk.api;

public class ErrorLogger {
    public static void log(java.lang.Throwable p0) {  }
    public static void logException(java.lang.Exception p0) {  }
}
