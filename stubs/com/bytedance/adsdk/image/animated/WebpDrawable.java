// Stand-in for the bundled ad SDK class com.bytedance.adsdk.image.animated.WebpDrawable, which this repository lacks: a plain class with only the members its callers use.
package com.bytedance.adsdk.image.animated;

public class WebpDrawable extends android.graphics.drawable.Drawable {
    public static com.bytedance.adsdk.image.animated.WebpDrawable create(java.nio.ByteBuffer p0) { return null; }
    @Override public void draw(android.graphics.Canvas p0) {}
    @Override public void setAlpha(int p0) {}
    @Override public void setColorFilter(android.graphics.ColorFilter p0) {}
    @Override public int getOpacity() { return android.graphics.PixelFormat.TRANSLUCENT; }
}
