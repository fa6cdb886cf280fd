// Stand-in for the bundled ad SDK class com.bytedance.adsdk.ugeno.model.TouchListener, which this repository lacks: the listener a widget hands its touch events to.
package com.bytedance.adsdk.ugeno.model;

public interface TouchListener {
    void onTouch(com.bytedance.adsdk.ugeno.layout.BaseWidget<?> p0, android.view.MotionEvent p1);
}
