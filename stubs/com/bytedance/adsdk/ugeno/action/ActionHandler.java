// Stand-in for the bundled ad SDK class com.bytedance.adsdk.ugeno.action.ActionHandler, which this repository lacks: a plain class with only the members its callers use.
package com.bytedance.adsdk.ugeno.action;

public class ActionHandler extends com.bytedance.adsdk.ugeno.event.ActionListener {
    public void attachListeners() {  }
    public void bind() {  }
    public java.util.List<com.bytedance.adsdk.ugeno.action.BaseAction> getActions(java.lang.String p0) { return null; }
    public void onAttach() {  }
    public void onRendered() {  }
    public boolean onTouch(android.view.MotionEvent p0) { return false; }
    public static com.bytedance.adsdk.ugeno.action.ActionHandler parse(com.bytedance.adsdk.ugeno.layout.BaseWidget<?> p0, java.lang.String p1) { return null; }
    public void setTrigger(com.bytedance.adsdk.ugeno.model.EventTrigger p0) {  }
    public void setup() {  }
}
