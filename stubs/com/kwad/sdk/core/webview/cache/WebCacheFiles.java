// Stand-in for the SDK class com.kwad.sdk.core.webview.cache.WebCacheFiles, which the first commit lacks: only the members its callers use.
package com.kwad.sdk.core.webview.cache;

public class WebCacheFiles {
    public WebCacheFiles() {
    }
    public static java.io.File createCacheIndexFile(android.content.Context p0) { return null; }
    public static java.lang.String getNormalizedResourcePath(android.content.Context p0, java.lang.Object p1) { return null; }
    public static Object getResourceDirectory(android.content.Context p0, java.lang.Object p1) { return null; }
    public static Object getResourceFile(android.content.Context p0, java.lang.String p1) { return null; }
    public static java.lang.String getResourceName(java.lang.String p0) { return null; }
    public static java.lang.String getUrlQueryValue(java.lang.String p0) { return null; }
}
