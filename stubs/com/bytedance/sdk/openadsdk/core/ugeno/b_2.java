// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.core.ugeno.b_2, which this repository lacks: tells whether an ad's landing page is a native (ugeno) page.
package com.bytedance.sdk.openadsdk.core.ugeno;

public class b_2 {
    public static boolean x(com.bytedance.sdk.openadsdk.core.settings.yr model) { return false; }
    public static boolean x(com.bytedance.sdk.openadsdk.core.settings.AdModel model) { return false; }
}
