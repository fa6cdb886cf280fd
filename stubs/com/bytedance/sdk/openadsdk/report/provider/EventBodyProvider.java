// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.report.provider.EventBodyProvider, which the first commit lacks: a plain class with only the members its callers use.
package com.bytedance.sdk.openadsdk.report.provider;

public class EventBodyProvider {
    public com.bytedance.sdk.openadsdk.core.tt.report.JsonSerializable createEvent() throws Exception { return null; }
}
