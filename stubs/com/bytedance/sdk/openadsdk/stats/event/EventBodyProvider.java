// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.stats.event.EventBodyProvider, which this repository lacks: another version's name of the event body provider that EventReporter takes (event.provider.EventBodyProvider); build() hands on the body this version's method makes.
package com.bytedance.sdk.openadsdk.stats.event;

public class EventBodyProvider extends com.bytedance.sdk.openadsdk.event.provider.EventBodyProvider {
    public com.bytedance.sdk.openadsdk.core.tt.report.JsonSerializable createBody() throws Exception { return null; }
    public com.bytedance.sdk.openadsdk.core.tt.report.JsonSerializable buildBody() throws Exception { return null; }
    public com.bytedance.sdk.openadsdk.core.tt.report.JsonSerializable createEvent() throws Exception { return null; }
    public com.bytedance.sdk.openadsdk.core.tt.report.JsonSerializable provideBody() throws Exception { return null; }
    @Override public com.bytedance.sdk.openadsdk.core.tt.report.JsonSerializable build() throws Exception { com.bytedance.sdk.openadsdk.core.tt.report.JsonSerializable b0 = createBody(); if (b0 != null) return b0; com.bytedance.sdk.openadsdk.core.tt.report.JsonSerializable b1 = buildBody(); if (b1 != null) return b1; com.bytedance.sdk.openadsdk.core.tt.report.JsonSerializable b2 = createEvent(); if (b2 != null) return b2; com.bytedance.sdk.openadsdk.core.tt.report.JsonSerializable b3 = provideBody(); if (b3 != null) return b3; return null; }
}
