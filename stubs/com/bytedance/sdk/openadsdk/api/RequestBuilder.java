// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.api.RequestBuilder, which the first commit lacks: a plain class with only the members its callers use.
package com.bytedance.sdk.openadsdk.api;

public class RequestBuilder {
    public static Object builder() { return null; }
}
