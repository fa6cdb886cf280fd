// Stand-in for the bundled ad SDK class com.bytedance.sdk.component.utils.DensityUtils, which this repository lacks: a plain class with only the members its callers use.
package com.bytedance.sdk.component.utils;

public class DensityUtils {
    public static int dpToPx(android.content.Context p0, float p1) { return 0; }
}
