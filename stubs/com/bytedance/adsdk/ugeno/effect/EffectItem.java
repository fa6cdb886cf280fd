// Stand-in for the bundled ad SDK class com.bytedance.adsdk.ugeno.effect.EffectItem, which this repository lacks: a plain class with only the members its callers use.
package com.bytedance.adsdk.ugeno.effect;

public class EffectItem {
}
