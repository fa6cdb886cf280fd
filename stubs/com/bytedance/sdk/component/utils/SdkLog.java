// Stand-in for the bundled ad SDK class com.bytedance.sdk.component.utils.SdkLog, which this repository lacks: a plain class with only the members its callers use.
package com.bytedance.sdk.component.utils;

public class SdkLog {
    public static void logMessage(java.lang.String p0) {  }
    public static void logTagged(java.lang.String p0, java.lang.String p1) {  }
    public static void logError(java.lang.Throwable p0) {  }
}
