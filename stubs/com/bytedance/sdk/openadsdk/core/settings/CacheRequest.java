// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.core.settings.CacheRequest, which the first commit lacks: a plain class with only the members its callers use.
package com.bytedance.sdk.openadsdk.core.settings;

public class CacheRequest {
    public CacheRequest() { }
    public CacheRequest(com.bytedance.sdk.openadsdk.core.settings.AdResponse p0, boolean p1, Object p2) { }
}
