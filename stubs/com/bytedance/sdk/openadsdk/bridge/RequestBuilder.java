// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.bridge.RequestBuilder, which the first commit lacks: a plain class with only the members its callers use.
package com.bytedance.sdk.openadsdk.bridge;

public class RequestBuilder {
    public static Object obtain() { return null; }
    public static com.bytedance.sdk.openadsdk.bridge.RequestBuilder create() { return null; }
    public static com.bytedance.sdk.openadsdk.bridge.RequestBuilder builder() { return null; }
    public static Object newBuilder() { return null; }
    public com.bytedance.sdk.openadsdk.bridge.RequestBuilder setCode(int p0) { return null; }
    public Object type(int p0) { return null; }
    public Object action(int p0) { return null; }
    public Object setType(int p0) { return null; }
    public com.bytedance.sdk.openadsdk.bridge.RequestBuilder setResultType(Class p0) { return null; }
}
