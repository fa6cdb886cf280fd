// Stand-in for the bundled ad SDK class com.bytedance.adsdk.ugeno.widget.text.UGTextView, which this repository lacks: a plain class with only the members its callers use.
package com.bytedance.adsdk.ugeno.widget.text;

public class UGTextView {
    public void setCompoundDrawables(Object p0, Object p1, Object p2, Object p3) {  }
    public void setCompoundDrawablesWithIntrinsicBounds(android.graphics.drawable.Drawable p0, android.graphics.drawable.Drawable p1, android.graphics.drawable.Drawable p2, android.graphics.drawable.Drawable p3) {  }
    public void setGravity(int p0) {  }
    public void setTextColor(int p0) {  }
}
