// Stand-in for the SDK class com.kwad.sdk.core.response.helper.AdTemplateHelper, which this repository lacks: only the members its callers use.
package com.kwad.sdk.core.response.helper;

public class AdTemplateHelper {
    public AdTemplateHelper() {
    }
    public static long getAdId(com.kwad.sdk.core.response.model.AdTemplate p0) { return 0L; }
    public static com.kwad.sdk.core.response.model.AdInfo getAdInfo(com.kwad.sdk.core.response.model.AdTemplate p0) { return com.kwad.sdk.core.response.adinfo.AdTemplateHelper.getAdInfo(p0); }
    public static int getEcpm(com.kwad.sdk.core.response.model.AdTemplate p0) { return 0; }
    public static long getPosId(com.kwad.sdk.core.response.model.AdTemplate p0) { return p0.posId; }
}
