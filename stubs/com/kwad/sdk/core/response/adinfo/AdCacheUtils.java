// Stand-in for the SDK class com.kwad.sdk.core.response.adinfo.AdCacheUtils, which the first commit lacks: only the members its callers use.
package com.kwad.sdk.core.response.adinfo;

public class AdCacheUtils {
    public AdCacheUtils() {
    }
    public static Object getCacheKey(com.kwad.sdk.core.response.model.AdTemplate p0) { return null; }
    public static Object getCacheValue(com.kwad.sdk.core.response.model.AdTemplate p0) { return null; }
    public static boolean shouldSave(com.kwad.sdk.core.response.model.AdTemplate p0) { return false; }
}
