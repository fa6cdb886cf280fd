// Stand-in for the SDK class com.kwad.sdk.utils.ReflectUtils, which this repository lacks: only the members its callers use.
package com.kwad.sdk.utils;

public class ReflectUtils {
    public static java.lang.Object callMethod(java.lang.Object p0, java.lang.String p1, java.lang.Object... p2) { return null; }
    public ReflectUtils() {
    }
    public static java.lang.String callMethod(java.lang.Object p0, java.lang.String p1) { return null; }
    public static java.lang.Object callStaticMethod(Object p0, java.lang.String p1) { return null; }
    public static boolean classExists(java.lang.String p0) { try { Class.forName(p0); return true; } catch (Throwable e) { return false; } }
    public static android.content.Context getApplicationContext() { return null; }
    public static java.lang.Object getField(java.lang.Object p0, java.lang.String p1) { return null; }
    public static java.lang.Object getFieldValue(android.content.Context p0, java.lang.String p1, java.lang.String p2) { return null; }
    public static java.lang.Object getStaticValue(java.lang.String p0, java.lang.String p1) { return null; }
    public static Object loadClass(java.lang.String p0) { return null; }
    public static java.lang.Class<?> loadClass(java.lang.String p0, java.lang.ClassLoader p1) { return null; }
    public static java.lang.Object newInstance(java.lang.String p0) { return null; }
    public static void setField(java.lang.Object p0, java.lang.String p1, java.lang.Object p2) { }
    public static void setFieldValue(android.view.LayoutInflater p0, java.lang.String p1, Object p2) { }
}
