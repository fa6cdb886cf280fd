// Stand-in for the ad SDK class com.bytedance.adsdk.ugeno.util.NumberParser, which the first commit does not hold: only the members its callers use.
package com.bytedance.adsdk.ugeno.util;

public class NumberParser {
    public static float parseFloat(String a0, float a1) { return 0; }
}
