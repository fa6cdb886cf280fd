// Stand-in for the bundled ad SDK class com.bytedance.adsdk.ugeno.event.ActionListener, which this repository lacks: a plain class with only the members its callers use.
package com.bytedance.adsdk.ugeno.event;

public class ActionListener {
    public void onAction(com.bytedance.adsdk.ugeno.layout.BaseWidget p0, java.lang.String p1, java.lang.Object p2) {  }
}
