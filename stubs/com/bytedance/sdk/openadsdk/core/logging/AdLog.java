// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.core.logging.AdLog, which this repository lacks: a plain class with only the members its callers use.
package com.bytedance.sdk.openadsdk.core.logging;

public class AdLog {
    public static void log(String p0, String p1) { }
}
