// Stand-in for the SDK class com.kwad.sdk.core.diskcache.manager.DiskCacheManager, which the first commit lacks: only the members its callers use.
package com.kwad.sdk.core.diskcache.manager;

public class DiskCacheManager {
    public DiskCacheManager() {
    }
    public static java.lang.String getInstance() { return null; }
}
