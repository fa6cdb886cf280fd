// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.stats.event.EventBodyProvider, which the first commit lacks: a plain class with only the members its callers use.
package com.bytedance.sdk.openadsdk.stats.event;

public class EventBodyProvider {
    public com.bytedance.sdk.openadsdk.core.tt.report.JsonSerializable createBody() throws Exception { return null; }
    public com.bytedance.sdk.openadsdk.core.tt.report.JsonSerializable buildBody() throws Exception { return null; }
    public com.bytedance.sdk.openadsdk.core.tt.report.JsonSerializable createEvent() throws Exception { return null; }
}
