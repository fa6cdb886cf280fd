// Stand-in for the bundled ad SDK class com.bytedance.adsdk.ugeno.effect.EffectGroup, which this repository lacks: a plain class with only the members its callers use.
package com.bytedance.adsdk.ugeno.effect;

public class EffectGroup {
    public EffectGroup(android.content.Context p0, com.bytedance.adsdk.ugeno.layout.BaseWidget<?> p1, java.util.List<com.bytedance.adsdk.ugeno.effect.EffectItem> p2) {}
    public void draw(android.graphics.Canvas p0) {  }
    public com.bytedance.adsdk.ugeno.effect.ImageDrawer find(java.lang.String p0) { return null; }
    public void onSizeChanged(int p0, int p1) {  }
    public void prepare() {  }
    public void start() {  }
    public void stop() {  }
    public EffectGroup() {}
}
