// Stand-in for the bundled ad SDK class com.bytedance.adsdk.ugeno.util.DimensionParser, which this repository lacks: a plain class with only the members its callers use.
// The dp-to-pixel conversions use the display density; a dimension text is a number of dp. Drawables, blur and the UI thread are not rebuilt.
package com.bytedance.adsdk.ugeno.util;

public class DimensionParser {
    private static float density(android.content.Context context) {
        return (context != null ? context.getResources() : android.content.res.Resources.getSystem()).getDisplayMetrics().density;
    }
    public static android.graphics.drawable.Drawable getDrawable(java.lang.Object p0, int p1) { return null; }
    public static void runOnUiThread(Object p0) {  }
    public static android.graphics.Bitmap blur(android.content.Context p0, android.graphics.Bitmap p1, int p2) { return null; }
    public static float dpToPx(android.content.Context p0, float p1) { return p1 * density(p0); }
    public static float parse(android.content.Context p0, java.lang.String p1) { return dpToPx(p0, NumberParser.parseFloat(p1, 0f)); }
    public static float parseDimension(android.content.Context p0, java.lang.String p1) { return parse(p0, p1); }
    public static int toPixels(android.content.Context p0, float p1) { return toPxInt(p0, p1); }
    public static float toPx(android.content.Context p0, float p1) { return dpToPx(p0, p1); }
    public static int toPxInt(android.content.Context p0, float p1) { return (int) (dpToPx(p0, p1) + 0.5f); }
}
