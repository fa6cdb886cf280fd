// Stands in for the ad SDK class com.bytedance.apm.common.utility.Logger, which this repository does not hold: only the members its callers use.
package com.bytedance.apm.common.utility;

public class Logger {
    public static void i(String p0, String p1) { }
}
