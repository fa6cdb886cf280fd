// Stand-in for the SDK class com.kwad.sdk.core.response.adinfo.AdTemplateUtils, which this repository lacks: only the members its callers use.
package com.kwad.sdk.core.response.adinfo;

public class AdTemplateUtils {
    public AdTemplateUtils() {
    }
    public static com.kwad.sdk.core.response.model.AdInfo getAdInfo(com.kwad.sdk.core.response.model.AdTemplate p0) { return AdTemplateHelper.getAdInfo(p0); }
    public static long getTemplateId(com.kwad.sdk.core.response.model.AdTemplate p0) { return p0.templateId; }
    public static boolean hasEndCard(com.kwad.sdk.core.response.model.AdTemplate p0, boolean p1) { return false; }
    public static boolean isPlayEndCard(com.kwad.sdk.core.response.model.AdTemplate p0) { return false; }
}
