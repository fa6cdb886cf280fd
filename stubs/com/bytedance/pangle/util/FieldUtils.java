// Stand-in for the bundled ad SDK class com.bytedance.pangle.util.FieldUtils, which this repository lacks: a plain class with only the members its callers use.
package com.bytedance.pangle.util;

public class FieldUtils {
    public static void writeField(java.lang.Class<com.bytedance.pangle.reflect.cache.MemberFinder> p0, java.lang.String p1, Object p2) {  }
    public static java.lang.String readField(android.content.pm.ApplicationInfo p0, java.lang.String p1) { return null; }
}
