// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.core.ugeno.model.UgenoMeta, which this repository lacks: a plain class with only the members its callers use.
package com.bytedance.sdk.openadsdk.core.ugeno.model;

public class UgenoMeta {
    public org.json.JSONObject getExtraConfig() { return null; }
    private int style;
    public int getStyle() { return style; }
    public void setStyle(int p0) { style = p0; }
}
