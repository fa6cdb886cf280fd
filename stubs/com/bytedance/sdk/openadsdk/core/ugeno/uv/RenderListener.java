// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.core.ugeno.uv.RenderListener, which this repository lacks: a plain class with only the members its callers use.
package com.bytedance.sdk.openadsdk.core.ugeno.uv;

public class RenderListener {
    public void onRenderComplete() { }
    public void close() { }
}
