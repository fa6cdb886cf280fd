// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.res.RoundRectDrawable, which this repository lacks: a rounded rectangle filled with one colour.
package com.bytedance.sdk.openadsdk.res;

import android.graphics.drawable.GradientDrawable;

public class RoundRectDrawable extends GradientDrawable {
    public RoundRectDrawable() { }
    public RoundRectDrawable(int size) { }
    public void setRadius(int radius) { setCornerRadius(radius); }
}
