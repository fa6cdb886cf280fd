// Stand-in for the bundled ad SDK class com.bytedance.adsdk.ugeno.model.touch.ClickOnlyHandler, which this repository lacks: a plain class with only the members its callers use.
package com.bytedance.adsdk.ugeno.model.touch;

public class ClickOnlyHandler {
    public ClickOnlyHandler(android.content.Context p0, com.bytedance.adsdk.ugeno.anim.TreeNode p1) {}
    public boolean onTouch(com.bytedance.adsdk.ugeno.anim.ClickListener p0, com.bytedance.adsdk.ugeno.layout.BaseWidget<?> p1, android.view.MotionEvent p2) { return false; }
    public ClickOnlyHandler() {}
}
