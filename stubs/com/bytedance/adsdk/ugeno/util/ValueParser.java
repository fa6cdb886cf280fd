// Stand-in for the bundled ad SDK class com.bytedance.adsdk.ugeno.util.ValueParser, which this repository lacks: a plain class with only the members its callers use.
package com.bytedance.adsdk.ugeno.util;

public class ValueParser {
    public static boolean parseBoolean(java.lang.String p0, boolean p1) { return "true".equalsIgnoreCase(p0 == null ? null : p0.trim()) || (!"false".equalsIgnoreCase(p0 == null ? null : p0.trim()) && p1); }
    public static float parseFloat(java.lang.String p0, float p1) { try { return p0 != null ? Float.parseFloat(p0.trim()) : p1; } catch (NumberFormatException e) { return p1; } }
    public static int parseInt(java.lang.String p0, int p1) { try { return p0 != null ? Integer.parseInt(p0.trim()) : p1; } catch (NumberFormatException e) { return p1; } }
}
