// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.bridge.ad.load.listener.AdRenderCallback, which this repository lacks: a plain class with only the members its callers use.
package com.bytedance.sdk.openadsdk.bridge.ad.load.listener;

public class AdRenderCallback {
    public void onSuccess(java.util.List p0) { }
    public void onError(int p0, Object p1) { }
}
