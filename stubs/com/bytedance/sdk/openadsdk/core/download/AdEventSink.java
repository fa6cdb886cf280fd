// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.core.download.AdEventSink, which this repository lacks: a plain class with only the members its callers use.
package com.bytedance.sdk.openadsdk.core.download;

public interface AdEventSink {
    default boolean sendAdEvent(String p0, String p1, String p2, int p3, String p4, String p5, int p6, String p7, String p8) { return false; }
    default boolean dispatchEvent(String p0, String p1, String p2, String p3, int p4, String p5, String p6) { return false; }
}
