// Stand-in for the bundled ad SDK class com.bytedance.pangle.util.x, which this repository lacks: a plain class with only the members its callers use.
package com.bytedance.pangle.util;

public class x {
    public static String vf(java.io.File p0) { return null; }
}
