// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.api.util.AdSdkFlagUtils, which this repository lacks: a plain class with only the members its callers use.
package com.bytedance.sdk.openadsdk.api.util;

public class AdSdkFlagUtils {
    public static Object wrapListener(com.bytedance.sdk.openadsdk.core.download.listener.DownloadListener p0) { return p0; }
}
