// Stand-in for the bundled ad SDK class com.bytedance.sdk.component.net.LogManager, which this repository lacks: a plain class with only the members its callers use.
package com.bytedance.sdk.component.net;

public class LogManager {
    public static void debug(java.lang.String p0, java.lang.String p1) {  }
    public static void log(java.lang.String p0, java.lang.String p1) {  }
    public static void warn(java.lang.String p0, java.lang.String p1) {  }
}
