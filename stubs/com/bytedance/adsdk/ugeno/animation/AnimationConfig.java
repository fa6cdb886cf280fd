// Stand-in for the bundled ad SDK class com.bytedance.adsdk.ugeno.animation.AnimationConfig, which this repository lacks: a plain class with only the members its callers use.
package com.bytedance.adsdk.ugeno.animation;

public class AnimationConfig {
    public void addListener(com.bytedance.adsdk.ugeno.action.ConditionAction p0) {  }
    public Object setListener(Object p0) { return null; }
    public void start() {  }
}
