// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.core.ugeno.render.UgenoRenderInfo, which this repository lacks: a plain class with only the members its callers use.
package com.bytedance.sdk.openadsdk.core.ugeno.render;

public class UgenoRenderInfo {
    public Object getId() { return null; }
    public String getUrl() { return null; }
    public Object getVersion() { return null; }
    public Object getFlag() { return null; }
    public Object getExtra() { return null; }
}
