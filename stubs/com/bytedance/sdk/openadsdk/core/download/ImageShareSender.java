// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.core.download.ImageShareSender, which this repository lacks: a plain class with only the members its callers use.
package com.bytedance.sdk.openadsdk.core.download;

public class ImageShareSender {
    public static void send(String p0, String p1, String p2, String p3, String p4, String p5, Object p6, Object p7) { }
}
