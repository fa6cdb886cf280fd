// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.core.AdDownloadHelper, which this repository lacks: a plain class with only the members its callers use.
package com.bytedance.sdk.openadsdk.core;

public class AdDownloadHelper {
    public static void openUrl(android.content.Context p0, String p1, Object p2, String p3) { }
    public static void openDeepLink(String p0, Object p1, String p2) { }
    public static void startDownload(Object p0, String p1) { }
    public static void sendLinkEvent(Object p0, String p1) { }
}
