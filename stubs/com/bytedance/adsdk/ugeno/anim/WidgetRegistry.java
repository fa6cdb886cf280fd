// Stand-in for the bundled ad SDK class com.bytedance.adsdk.ugeno.anim.WidgetRegistry, which this repository lacks: a plain class with only the members its callers use.
package com.bytedance.adsdk.ugeno.anim;

public class WidgetRegistry {
    public static com.bytedance.adsdk.ugeno.anim.ViewFactory find(java.lang.String p0) { return null; }
}
