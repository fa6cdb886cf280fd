// Stand-in for the bundled ad SDK class com.bytedance.diagnostics.util.IoUtils, which this repository lacks: a plain class with only the members its callers use.
package com.bytedance.diagnostics.util;

public class IoUtils {
    public static void closeQuietly(java.io.BufferedReader p0) {  }
}
