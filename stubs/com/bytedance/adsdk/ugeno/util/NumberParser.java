// Stand-in for the ad SDK class com.bytedance.adsdk.ugeno.util.NumberParser, which this repository does not hold: parses a number, or gives the default (only the members its callers use).
package com.bytedance.adsdk.ugeno.util;

public class NumberParser {
    public static float parseFloat(String a0, float a1) { try { return a0 != null ? Float.parseFloat(a0.trim()) : a1; } catch (NumberFormatException e) { return a1; } }
    public static double parseDouble(java.lang.String p0, int p1) { try { return p0 != null ? Double.parseDouble(p0.trim()) : p1; } catch (NumberFormatException e) { return p1; } }
    public static long parseLong(java.lang.String p0, int p1) { return parseLong(p0, (long) p1); }
    public static long parseLong(java.lang.String p0, long p1) { try { return p0 != null ? Long.parseLong(p0.trim()) : p1; } catch (NumberFormatException e) { return p1; } }
}
