// Stand-in for the bundled ad SDK class com.bytedance.adsdk.ugeno.event.CloseButtonPresenter, which this repository lacks: a plain class with only the members its callers use.
package com.bytedance.adsdk.ugeno.event;

public class CloseButtonPresenter {
    public static com.bytedance.adsdk.ugeno.event.ActionCreator findCreator(java.lang.String p0) { return null; }
}
