// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.core.ugeno.model.UgenModel, which this repository lacks: a plain class with only the members its callers use.
package com.bytedance.sdk.openadsdk.core.ugeno.model;

public class UgenModel {
    private org.json.JSONObject configJson;

    public org.json.JSONObject getConfigJson() { return configJson; }
    public void setConfigJson(org.json.JSONObject p0) { configJson = p0; }
}
