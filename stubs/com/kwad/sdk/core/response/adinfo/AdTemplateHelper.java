// Stand-in for the SDK class com.kwad.sdk.core.response.adinfo.AdTemplateHelper, which this repository lacks: only the members its callers use.
package com.kwad.sdk.core.response.adinfo;

public class AdTemplateHelper {
    public AdTemplateHelper() {
    }
    public static boolean getAdId(com.kwad.sdk.core.response.model.AdTemplate p0) { return false; }
    // The template's first ad (an empty one when it has none).
    public static com.kwad.sdk.core.response.model.AdInfo getAdInfo(java.lang.Object p0) {
        if (p0 instanceof com.kwad.sdk.core.response.model.AdTemplate) {
            java.util.List<com.kwad.sdk.core.response.model.AdInfo> list = ((com.kwad.sdk.core.response.model.AdTemplate) p0).adInfoList;
            if (list != null && !list.isEmpty()) {
                return list.get(0);
            }
        }
        return new com.kwad.sdk.core.response.model.AdInfo();
    }
    public static boolean isProductAd(com.kwad.sdk.core.response.model.AdTemplate p0) { return false; }
    // Whether the ad's reward page is of the given type (the ads of this stand-in name none).
    public static boolean isMatchedPageType(com.kwad.sdk.core.response.model.AdTemplate p0, int pageType) { return false; }
    public static boolean isTemplateValid(java.lang.Object p0) { return false; }
}
