// Stand-in for the bundled ad SDK class com.bytedance.adsdk.ugeno.model.TouchListener, which the first commit lacks: a plain class with only the members its callers use.
package com.bytedance.adsdk.ugeno.model;

public class TouchListener {
    public void onTouch(com.bytedance.adsdk.ugeno.layout.BaseWidget<?> p0, android.view.MotionEvent p1) {  }
}
