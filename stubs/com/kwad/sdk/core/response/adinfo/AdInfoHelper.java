// Stand-in for the SDK class com.kwad.sdk.core.response.adinfo.AdInfoHelper, which the first commit lacks: only the members its callers use.
package com.kwad.sdk.core.response.adinfo;

public class AdInfoHelper {
    public AdInfoHelper() {
    }
    public static com.kwad.sdk.core.response.model.AdInfo getAdInfo(com.kwad.sdk.core.response.model.AdTemplate p0) { return null; }
    public static Object getApkInfoList(Object p0) { return null; }
    public static java.util.List<java.lang.String> getAppTags(com.kwad.sdk.core.response.model.AdTemplate p0) { return null; }
    public static long getCallButtonShowTime(java.lang.Object p0) { return 0L; }
    public static java.lang.String getCallButtonText(java.lang.Object p0) { return null; }
    public static java.lang.String getCardTemplateId(java.lang.Object p0) { return null; }
    public static Object getCardTipsInfo(com.kwad.sdk.core.response.model.AdTemplate p0) { return null; }
    public static java.lang.String getLandingCardTemplateId(java.lang.Object p0) { return null; }
    public static java.lang.String getPhoneNumber(Object p0) { return null; }
    public static boolean isApkAd(Object p0) { return false; }
    public static boolean isDerivativeAd(com.kwad.sdk.core.response.model.AdTemplate p0) { return false; }
}
