// Stands in for the crash SDK class com.bytedance.crash.core.runtime.StoreUtils, which this repository does not hold: keeps the check interval its callers set.
package com.bytedance.crash.core.runtime;

public class StoreUtils {
    private static volatile long interval;

    public static void setInterval(long value) { interval = value; }
}
