// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.core.functioncall.tracking.model.TrackingInfo, which this repository lacks: a plain class with only the members its callers use.
package com.bytedance.sdk.openadsdk.core.functioncall.tracking.model;

public class TrackingInfo {
    public static com.bytedance.sdk.openadsdk.core.functioncall.tracking.model.TrackingInfo parse(org.json.JSONObject p0) { return null; }
    public com.bytedance.sdk.openadsdk.core.settings.AdModel adModel;
    public String tag;
    public void setSourceTag(Object p0) { }
    public void setLabel(Object p0) { }
}
