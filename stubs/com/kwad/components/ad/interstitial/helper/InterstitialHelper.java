// Stand-in for the SDK class com.kwad.components.ad.interstitial.helper.InterstitialHelper, which this repository lacks: interstitial ad helpers; only the members its callers use.
package com.kwad.components.ad.interstitial.helper;

public class InterstitialHelper {
    public static int getCountdownSeconds(com.kwad.sdk.core.response.model.AdInfo adInfo) {
        return 0;
    }
}
