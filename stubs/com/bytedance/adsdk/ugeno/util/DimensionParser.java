// Stand-in for the bundled ad SDK class com.bytedance.adsdk.ugeno.util.DimensionParser, which the first commit lacks: a plain class with only the members its callers use.
package com.bytedance.adsdk.ugeno.util;

public class DimensionParser {
    public static android.graphics.drawable.Drawable getDrawable(java.lang.Object p0, int p1) { return null; }
    public static void runOnUiThread(Object p0) {  }
    public static android.graphics.Bitmap blur(android.content.Context p0, android.graphics.Bitmap p1, int p2) { return null; }
    public static float dpToPx(android.content.Context p0, float p1) { return 0; }
    public static float parse(android.content.Context p0, java.lang.String p1) { return 0; }
    public static float parseDimension(android.content.Context p0, java.lang.String p1) { return 0; }
    public static int toPixels(android.content.Context p0, float p1) { return 0; }
    public static float toPx(android.content.Context p0, float p1) { return 0; }
    public static int toPxInt(android.content.Context p0, float p1) { return 0; }
}
