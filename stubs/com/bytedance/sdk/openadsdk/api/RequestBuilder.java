// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.api.RequestBuilder, which this repository lacks: starts the builder of a bridge call's arguments.
package com.bytedance.sdk.openadsdk.api;

public class RequestBuilder {
    public static com.bytedance.sdk.openadsdk.bridge.RequestBuilder builder() { return com.bytedance.sdk.openadsdk.bridge.RequestBuilder.create(); }
}
