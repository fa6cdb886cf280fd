// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.kk.vf.vf.n, which this repository lacks: a plain class with only the members its callers use.
package com.bytedance.sdk.openadsdk.kk.vf.vf;

public class n extends com.bytedance.sdk.openadsdk.TTNativeAd {
    public n() { }
    public n(Object p0) { }
}
