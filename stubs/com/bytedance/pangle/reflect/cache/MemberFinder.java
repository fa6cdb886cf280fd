// Stand-in for the bundled ad SDK class com.bytedance.pangle.reflect.cache.MemberFinder, which this repository lacks: a plain class with only the members its callers use.
package com.bytedance.pangle.reflect.cache;

public class MemberFinder {
    public static java.lang.reflect.Constructor findConstructor(java.lang.Class<?> p0, java.lang.Class<?>[] p1) { return null; }
    public static java.lang.reflect.Field findField(java.lang.Class<?> p0, java.lang.String p1) { return null; }
    public static java.lang.reflect.Method findMethod(java.lang.Class<?> p0, java.lang.String p1, java.lang.Class<?>[] p2) { return null; }
}
