// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.core.device2.UrlUtils, which this repository lacks: a plain class with only the members its callers use.
package com.bytedance.sdk.openadsdk.core.device2;

public class UrlUtils {
    // No user id is held here, so the url stays as it is.
    public static String appendUserIdParam(String p0) { return p0; }
    public static boolean isTrackingEnabled() { return false; }
    public static String readFileContent(String p0) { return null; }
    public static String replaceDomain(String p0, String p1) { return null; }
}
