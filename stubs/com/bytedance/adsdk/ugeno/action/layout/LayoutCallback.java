// Stand-in for the bundled ad SDK class com.bytedance.adsdk.ugeno.action.layout.LayoutCallback, which this repository lacks: a plain class with only the members its callers use.
package com.bytedance.adsdk.ugeno.action.layout;

public class LayoutCallback extends com.bytedance.adsdk.ugeno.event.callback.LayoutCallback {
}
