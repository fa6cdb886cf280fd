// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.core.report.EventRequestBuilder, which the first commit lacks: a plain class with only the members its callers use.
package com.bytedance.sdk.openadsdk.core.report;

public class EventRequestBuilder {
    public Object setRequestId(String p0) { return null; }
    public com.bytedance.sdk.openadsdk.core.report.EventRequestBuilder setAdId(String p0) { return null; }
    public Object setSessionId(String p0) { return null; }
}
