// Stand-in for the bundled ad SDK class com.bytedance.adsdk.ugeno.anim.ViewFactory, which this repository lacks: a plain class with only the members its callers use.
package com.bytedance.adsdk.ugeno.anim;

public class ViewFactory {
    public com.bytedance.adsdk.ugeno.layout.BaseWidget<android.view.View> create(android.content.Context p0) { return null; }
}
