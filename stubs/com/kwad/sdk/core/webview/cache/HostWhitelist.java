// Stand-in for the SDK class com.kwad.sdk.core.webview.cache.HostWhitelist, which the first commit lacks: only the members its callers use.
package com.kwad.sdk.core.webview.cache;

public class HostWhitelist {
    public HostWhitelist() {
    }
    public static boolean isWhitelisted(java.lang.String p0) { return false; }
    public static boolean isWhitelisted(java.lang.StringBuilder p0) { return false; }
}
