// Stand-in for the bundled ad SDK class com.bytedance.adsdk.ugeno.anim.RenderListener, which this repository lacks: a plain class with only the members its callers use.
package com.bytedance.adsdk.ugeno.anim;

public interface RenderListener {
    void onChildRendered(com.bytedance.adsdk.ugeno.layout.BaseWidget p0, String p1);
    default void onFailure(com.bytedance.adsdk.ugeno.layout.BaseWidget<?> p0, java.lang.String p1) {  }
    void onRenderDone(com.bytedance.adsdk.ugeno.layout.BaseWidget p0, String p1);
    void onStart();
    default void onSuccess(com.bytedance.adsdk.ugeno.layout.BaseWidget<?> p0, java.lang.String p1) {  }
}
