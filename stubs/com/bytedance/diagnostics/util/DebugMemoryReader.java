// Stand-in for the bundled ad SDK class com.bytedance.diagnostics.util.DebugMemoryReader, which this repository lacks: a plain class with only the members its callers use.
package com.bytedance.diagnostics.util;

public class DebugMemoryReader {
    public static int readGraphics(android.os.Debug.MemoryInfo p0) { return 0; }
    public static Object readPrivateOther(android.os.Debug.MemoryInfo p0) { return null; }
    public static Object readSwapPss(android.os.Debug.MemoryInfo p0) { return null; }
}
