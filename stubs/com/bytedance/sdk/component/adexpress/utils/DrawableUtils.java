// Stand-in for the bundled ad SDK class com.bytedance.sdk.component.adexpress.utils.DrawableUtils, which this repository lacks: a plain class with only the members its callers use.
package com.bytedance.sdk.component.adexpress.utils;

public class DrawableUtils {
    public static android.graphics.drawable.Drawable createDrawable(int p0, int p1, int[] p2, Object p3, int p4, int p5) { return null; }
}
