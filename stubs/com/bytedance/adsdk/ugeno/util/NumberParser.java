// Stand-in for the ad SDK class com.bytedance.adsdk.ugeno.util.NumberParser, which the first commit does not hold: only the members its callers use.
package com.bytedance.adsdk.ugeno.util;

public class NumberParser {
    public static float parseFloat(String a0, float a1) { return 0; }
    public static double parseDouble(java.lang.String p0, int p1) { return 0; }
    public static long parseLong(java.lang.String p0, int p1) { return 0; }
    public static long parseLong(java.lang.String p0, long p1) { return 0; }
}
