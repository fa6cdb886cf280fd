// Stand-in for the SDK class com.kwad.sdk.core.response.adinfo.AdInfoHelper, which this repository lacks: reads an ad template's ad; only the members its callers use.
package com.kwad.sdk.core.response.adinfo;

import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.core.response.model.AdTemplate;

public class AdInfoHelper {
    // The Tachikoma card template of an ad (none here: the card engine isn't rebuilt).
    public static String getCardTemplateId(AdTemplate adTemplate) {
        return "";
    }

    // The app's info lines shown on its card (none are sent with the ads here).
    public static java.util.List<String> getApkInfoList(AdTemplate adTemplate) {
        return new java.util.ArrayList<>();
    }

    public static boolean isApkAd(AdTemplate adTemplate) {
        return com.kwad.sdk.core.response.adinfo.AdInfoUtils.isAppAd(getAdInfo(adTemplate));
    }

    public static AdInfo getAdInfo(AdTemplate adTemplate) {
        return AdTemplateHelper.getAdInfo(adTemplate);
    }

    // The call button of a phone-call ad: when it shows (ms into the video), its text and number (no such ads in this stand-in).
    public static long getCallButtonShowTime(AdTemplate adTemplate) {
        return 0L;
    }

    public static String getCallButtonText(AdTemplate adTemplate) {
        return "";
    }

    public static String getPhoneNumber(AdTemplate adTemplate) {
        return "";
    }

    // Whether the ad's material is derived (material types 6 and 2).
    public static boolean isDerivativeAd(AdTemplate adTemplate) {
        AdInfo adInfo = getAdInfo(adTemplate);
        return adInfo != null && adInfo.adMaterialInfo != null && AdInfoUtils.isDerivativeMaterialType6Or2(adInfo);
    }

    // The app's tags (none in this stand-in's ads).
    public static java.util.List<String> getAppTags(AdTemplate adTemplate) {
        return java.util.Collections.emptyList();
    }

    // Whether the ad's material fills the screen (no such ads in this stand-in).
    public static boolean isFullScreenAd(AdTemplate adTemplate) {
        return false;
    }

    // The tips-card texts of an ad (none in this stand-in's ads).
    public static CardTipsInfo getCardTipsInfo(AdTemplate adTemplate) {
        return new CardTipsInfo();
    }

    public static class CardTipsInfo {
        public String title;
    }

    // The template id of the ad's landing card (none in this stand-in's ads).
    public static String getLandingCardTemplateId(AdTemplate adTemplate) {
        return "";
    }
}
