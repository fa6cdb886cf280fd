// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.core.feedback.tracking.EventPayload, which this repository lacks: a plain class with only the members its callers use.
package com.bytedance.sdk.openadsdk.core.feedback.tracking;

public class EventPayload {
    public static com.bytedance.sdk.openadsdk.core.feedback.tracking.EventPayload create() { return null; }
    public Object build() { return null; }
    public com.bytedance.sdk.openadsdk.core.feedback.tracking.EventPayload withTag(String p0) { return null; }
    public com.bytedance.sdk.openadsdk.core.feedback.tracking.EventPayload withExtra(org.json.JSONObject p0) { return null; }
    public com.bytedance.sdk.openadsdk.core.feedback.tracking.EventPayload withAdModel(Object p0) { return null; }
}
