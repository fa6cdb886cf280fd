// Stand-in for the bundled ad SDK class com.bytedance.adsdk.ugeno.model.ClickCallback, which this repository lacks: a plain class with only the members its callers use.
package com.bytedance.adsdk.ugeno.model;

public class ClickCallback {
    public void onClick(com.bytedance.adsdk.ugeno.layout.BaseWidget<?> p0) {  }
}
