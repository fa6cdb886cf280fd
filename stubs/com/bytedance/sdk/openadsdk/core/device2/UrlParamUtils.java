// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.core.device2.UrlParamUtils, which the first commit lacks: a plain class with only the members its callers use.
package com.bytedance.sdk.openadsdk.core.device2;

public class UrlParamUtils {
    public static java.util.Map parseParams(String p0) { return null; }
    public static String buildParamUrl(String p0, java.util.Map p1) { return null; }
}
