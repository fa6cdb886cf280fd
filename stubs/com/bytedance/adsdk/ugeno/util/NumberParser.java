// Stand-in for the bundled ad SDK class com.bytedance.adsdk.ugeno.util.NumberParser, which the first commit lacks: a plain class with only the members its callers use.
package com.bytedance.adsdk.ugeno.util;

public class NumberParser {
    public static float parseFloat(java.lang.String p0, float p1) { return 0; }
}
