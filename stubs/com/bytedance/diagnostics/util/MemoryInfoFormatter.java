// Stand-in for the bundled ad SDK class com.bytedance.diagnostics.util.MemoryInfoFormatter, which this repository lacks: a plain class with only the members its callers use.
package com.bytedance.diagnostics.util;

public class MemoryInfoFormatter {
    public static Object format(android.app.ActivityManager.MemoryInfo p0) { return null; }
}
