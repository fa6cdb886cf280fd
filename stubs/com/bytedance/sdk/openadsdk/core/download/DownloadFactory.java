// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.core.download.DownloadFactory, which the first commit lacks: a plain class with only the members its callers use.
package com.bytedance.sdk.openadsdk.core.download;

public class DownloadFactory {
    public static com.bytedance.sdk.openadsdk.core.download.api.WebInterceptCallback create(android.content.Context p0, Object p1, String p2, boolean p3) { return new com.bytedance.sdk.openadsdk.core.download.api.WebInterceptCallback() { }; }
}
