// Stand-in for the bundled ad SDK class com.bytedance.adsdk.ugeno.util.DimensionParser, which the first commit lacks: a plain class with only the members its callers use.
package com.bytedance.adsdk.ugeno.util;

public class DimensionParser {
    public static android.graphics.drawable.Drawable getDrawable(java.lang.Object p0, int p1) { return null; }
    public static void runOnUiThread(Object p0) {  }
}
