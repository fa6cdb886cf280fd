// Stand-in for the SDK class com.kwad.sdk.core.DownloadCacheManager, which the first commit lacks: only the members its callers use.
package com.kwad.sdk.core;

public class DownloadCacheManager {
    public DownloadCacheManager() {
    }
    public static java.lang.String getInstance() { return null; }
}
