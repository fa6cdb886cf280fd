// Stands in for the ad SDK class com.bytedance.sdk.component.utils.ErrorLogger, which this repository does not hold: only the members its callers use.
package com.bytedance.sdk.component.utils;

public class ErrorLogger {
    public static void log(Throwable p0) { }
}
