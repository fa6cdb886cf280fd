// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.net.ImageRequest, which the first commit lacks: a plain class with only the members its callers use.
package com.bytedance.sdk.openadsdk.net;

public class ImageRequest {
    public static com.bytedance.sdk.openadsdk.net.ImageRequest create(String p0) { return null; }
    public static Object of(com.bytedance.sdk.openadsdk.core.settings.AdCreative p0) { return null; }
    public com.bytedance.sdk.openadsdk.net.ImageRequest setRetryCount(int p0) { return null; }
    public Object from(Object p0) { return null; }
    public com.bytedance.sdk.openadsdk.net.ImageRequest setConfig(Object p0) { return null; }
}
