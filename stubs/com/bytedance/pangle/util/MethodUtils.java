// Stand-in for the bundled ad SDK class com.bytedance.pangle.util.MethodUtils, which this repository lacks: a plain class with only the members its callers use.
package com.bytedance.pangle.util;

public class MethodUtils {
    public static Object invokeStaticMethod(java.lang.Class p0, java.lang.String p1) { return null; }
}
