// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.core.report.EventRequestBuilder, which this repository lacks: a plain class with only the members its callers use.
package com.bytedance.sdk.openadsdk.core.report;

public class EventRequestBuilder {
    public com.bytedance.sdk.openadsdk.core.report.EventRequestBuilder setRequestId(String p0) { return this; }
    public com.bytedance.sdk.openadsdk.core.report.EventRequestBuilder setAdId(String p0) { return this; }
    public com.bytedance.sdk.openadsdk.core.report.EventRequestBuilder setSessionId(String p0) { return this; }
    // an event's fields; the plain stand-in sends nothing
    public EventRequestBuilder setEvent(String p0) { return this; }
    public EventRequestBuilder setSlotId(String p0) { return this; }
    public EventRequestBuilder setTag(String p0) { return this; }
    public EventRequestBuilder setAdType(String p0) { return this; }
    public void execute(com.bytedance.sdk.openadsdk.analytics.report.JsonCallback p0) { }
    public EventRequestBuilder setLabel(String p0) { return this; }
    public EventRequestBuilder setLogExtra(String p0) { return this; }
    public void send(com.bytedance.sdk.openadsdk.analytics.report.JsonCallback p0) { }
    public EventRequestBuilder setPageSource(String p0) { return this; }
    public EventRequestBuilder setMethod(String p0) { return this; }
    public EventRequestBuilder category(String p0) { return this; }
    public EventRequestBuilder tag(String p0) { return this; }
    public EventRequestBuilder label(String p0) { return this; }
    public EventRequestBuilder value(String p0) { return this; }
    public EventRequestBuilder extValue(String p0) { return this; }
    public void report(com.bytedance.sdk.openadsdk.analytics.report.JsonCallback p0) { send(p0); }
}
