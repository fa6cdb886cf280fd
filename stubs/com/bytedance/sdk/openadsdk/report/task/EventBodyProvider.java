// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.report.task.EventBodyProvider, which this repository lacks: another version's name of the event body provider that EventReporter takes (event.provider.EventBodyProvider); build() hands on the body this version's method makes.
package com.bytedance.sdk.openadsdk.report.task;

public class EventBodyProvider extends com.bytedance.sdk.openadsdk.event.provider.EventBodyProvider {
    public com.bytedance.sdk.openadsdk.core.tt.report.JsonSerializable buildEvent() throws Exception { return null; }
    @Override public com.bytedance.sdk.openadsdk.core.tt.report.JsonSerializable build() throws Exception { return buildEvent(); }
}
