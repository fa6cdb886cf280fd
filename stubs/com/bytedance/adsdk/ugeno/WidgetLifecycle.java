// Stand-in for the bundled ad SDK class com.bytedance.adsdk.ugeno.WidgetLifecycle, which this repository lacks: a plain class with only the members its callers use.
package com.bytedance.adsdk.ugeno;

public interface WidgetLifecycle {
    void drawEffects(android.graphics.Canvas p0);
    void drawOverlay(android.graphics.Canvas p0, com.bytedance.adsdk.ugeno.model.RippleParams p1);
    void notifyVisibility(boolean p0);
    void onAttach();
    void onBind();
    void onDetach();
    void onEventChange(com.bytedance.adsdk.ugeno.anim.TreeNode p0);
    void onLayout(int p0, int p1, int p2, int p3);
    int[] onMeasure(int p0, int p1);
    void onSizeChanged(int p0, int p1, int p2, int p3);
    void onUnbind();
}
