// Stand-in for the ad SDK class com.bytedance.sdk.openadsdk.core.ugeno.component.interact.v, which this repository does not hold: only the members its callers use.
package com.bytedance.sdk.openadsdk.core.ugeno.component.interact;

public class v {
    public Object H_() { return null; }
    public Object s() { return null; }
    private org.json.JSONObject estimatedArea;
    private com.bytedance.sdk.openadsdk.core.settings.q easyPlayArea;
    public org.json.JSONObject getEstimatedInteractionAreaInfo() { return estimatedArea; }
    public void setEasyPlayInteractionAreaInfo(com.bytedance.sdk.openadsdk.core.settings.q p0) { easyPlayArea = p0; }
    public void vf(com.bytedance.sdk.openadsdk.core.settings.q area, double change) { estimatedArea = area != null ? area.toJson() : null; }
    public void m() { estimatedArea = null; }
}
