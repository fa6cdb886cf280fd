// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.res.layout.vf_2, which this repository lacks: a plain class with only the members its callers use.
package com.bytedance.sdk.openadsdk.res.layout;

public interface vf_2 {
    default android.view.View s(android.content.Context p0) { return null; }
}
