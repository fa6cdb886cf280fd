// Stand-in for the SDK class com.kwad.sdk.core.response.adinfo.AdCacheUtils, which this repository lacks: the key and value under
// which a prefetched ad is remembered (its position and ad; the time it came).
package com.kwad.sdk.core.response.adinfo;

import com.kwad.sdk.core.response.model.AdTemplate;

public class AdCacheUtils {
    public static boolean shouldSave(AdTemplate adTemplate) {
        return adTemplate != null && AdTemplateHelper.getAdInfo(adTemplate) != null;
    }

    public static String getCacheKey(AdTemplate adTemplate) {
        return "prefetch_" + adTemplate.posId;
    }

    public static String getCacheValue(AdTemplate adTemplate) {
        return String.valueOf(System.currentTimeMillis());
    }
}
