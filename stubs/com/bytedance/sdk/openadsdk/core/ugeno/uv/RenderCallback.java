// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.core.ugeno.uv.RenderCallback, which this repository lacks: a plain class with only the members its callers use.
package com.bytedance.sdk.openadsdk.core.ugeno.uv;

public class RenderCallback {
    public void onSuccess(Object p0) { }
    public void onFail(int p0, String p1) { }
    public void onSuccess(com.bytedance.adsdk.ugeno.layout.BaseWidget<android.view.View> p0) { }
}
