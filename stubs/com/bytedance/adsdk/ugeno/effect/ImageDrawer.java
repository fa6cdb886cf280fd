// Stand-in for the bundled ad SDK class com.bytedance.adsdk.ugeno.effect.ImageDrawer, which this repository lacks: a plain class with only the members its callers use.
package com.bytedance.adsdk.ugeno.effect;

public class ImageDrawer extends com.bytedance.adsdk.ugeno.animation.AnimationConfig {
    public ImageDrawer(android.content.Context p0, com.bytedance.adsdk.ugeno.layout.BaseWidget<?> p1, com.bytedance.adsdk.ugeno.effect.EffectItem p2) {}
    public void draw(android.graphics.Canvas p0) {  }
    public java.lang.CharSequence getName() { return null; }
    public void onSizeChanged(int p0, int p1) {  }
    public void prepare() {  }
    public void stop() {  }
    public ImageDrawer() {}
}
