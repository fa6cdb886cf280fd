// Stand-in for the bundled ad SDK class com.bytedance.adsdk.ugeno.effect.EffectView, which this repository lacks: a plain class with only the members its callers use.
package com.bytedance.adsdk.ugeno.effect;

public interface EffectView {
    default float getRipple() { return 0; }
    default float getRubIn() { return 0; }
    default float getShine() { return 0; }
    default float getStretch() { return 0; }
}
