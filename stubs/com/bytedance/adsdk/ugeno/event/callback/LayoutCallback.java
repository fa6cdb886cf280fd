// Stand-in for the bundled ad SDK class com.bytedance.adsdk.ugeno.event.callback.LayoutCallback, which this repository lacks: a plain class with only the members its callers use.
package com.bytedance.adsdk.ugeno.event.callback;

public class LayoutCallback {
    public com.bytedance.adsdk.ugeno.event.callback.EventHandler getEventHandler(java.lang.String p0) { return null; }
}
