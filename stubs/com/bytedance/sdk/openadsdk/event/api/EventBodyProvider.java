// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.event.api.EventBodyProvider, which this repository lacks: another version's name of the event body provider that EventReporter takes (event.provider.EventBodyProvider); build() hands on the body this version's method makes.
package com.bytedance.sdk.openadsdk.event.api;

public class EventBodyProvider extends com.bytedance.sdk.openadsdk.event.provider.EventBodyProvider {
    public com.bytedance.sdk.openadsdk.core.tt.report.JsonSerializable getBody() throws Exception { return null; }
    @Override public com.bytedance.sdk.openadsdk.core.tt.report.JsonSerializable build() throws Exception { com.bytedance.sdk.openadsdk.core.tt.report.JsonSerializable b0 = getBody(); if (b0 != null) return b0; return null; }
}
