// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.core.device2.TrackUrlSender, which this repository lacks: a plain class with only the members its callers use.
package com.bytedance.sdk.openadsdk.core.device2;

public class TrackUrlSender {
    public static void postTrackUrlWithParams(Object p0, Double p1, String p2, String p3) { }
    public static void postTrackUrl(Object p0, Double p1) { }
}
