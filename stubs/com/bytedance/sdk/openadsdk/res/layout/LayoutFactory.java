// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.res.layout.LayoutFactory, which this repository lacks: a plain class with only the members its callers use.
package com.bytedance.sdk.openadsdk.res.layout;

public interface LayoutFactory {
    default android.view.View createView(android.content.Context p0) { return null; }
}
