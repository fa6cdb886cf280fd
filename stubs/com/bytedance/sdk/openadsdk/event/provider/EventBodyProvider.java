// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.event.provider.EventBodyProvider, which this repository lacks: a plain class with only the members its callers use.
package com.bytedance.sdk.openadsdk.event.provider;

public class EventBodyProvider {
    public com.bytedance.sdk.openadsdk.core.tt.report.JsonSerializable build() throws Exception { return null; }
}
