// Stand-in for the bundled ad SDK class com.bytedance.adsdk.ugeno.widget.image.RoundImageView, which this repository lacks: a plain class with only the members its callers use.
package com.bytedance.adsdk.ugeno.widget.image;

public class RoundImageView {
    public void setColorFilter(int p0) {  }
    public void setScaleType(android.widget.ImageView.ScaleType p0) {  }
}
