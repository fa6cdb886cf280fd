// Stand-in for the SDK class com.kwad.sdk.utils.UrlJumpUtils, which the first commit lacks: only the members its callers use.
package com.kwad.sdk.utils;

public class UrlJumpUtils {
    public UrlJumpUtils() {
    }
    public static boolean isJumpAllowed(Object p0) { return false; }
    public static boolean isJumpUrl(java.lang.String p0) { return false; }
}
