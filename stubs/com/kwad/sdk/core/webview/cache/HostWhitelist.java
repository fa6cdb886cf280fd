// Stand-in for the SDK class com.kwad.sdk.core.webview.cache.HostWhitelist, which this repository lacks: whether a resource type
// may be served from a package; the SDK's list in com.kwad.sdk.core.webview.b.c.c decides.
package com.kwad.sdk.core.webview.cache;

public final class HostWhitelist {
    public static boolean isWhitelisted(String mimeType) {
        return com.kwad.sdk.core.webview.b.c.c.fd(mimeType);
    }
}
