// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.res.RoundRectSolidDrawable, which this repository lacks: a rounded rectangle filled with one colour.
package com.bytedance.sdk.openadsdk.res;

import android.graphics.drawable.GradientDrawable;

public class RoundRectSolidDrawable extends GradientDrawable {
    public RoundRectSolidDrawable() { }
    public RoundRectSolidDrawable(int size) { }
    public void setRadius(int radius) { setCornerRadius(radius); }
}
