// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.core.v.vf.vf.s.s, which this repository lacks: opens a landing page through the video controller; the stand-in has no controller page and opens nothing.
package com.bytedance.sdk.openadsdk.core.v.vf.vf.s;

public class s implements com.bytedance.sdk.openadsdk.core.v.vf.vf.vf_2 {
    private final com.bytedance.sdk.openadsdk.core.video.s.s controller;

    public s(com.bytedance.sdk.openadsdk.core.video.s.s controller) {
        this.controller = controller;
    }

    @Override
    public boolean vf(java.util.Map<String, Object> extras) {
        return false;
    }
}
