// Stand-in for the SDK class com.kwad.components.ad.interstitial.InterstitialResultFactory, which this repository lacks: makes the
// host's interstitial ad of a result (a plain ad here).
package com.kwad.components.ad.interstitial;

import com.kwad.sdk.api.KsInterstitialAd;
import com.kwad.sdk.core.response.model.AdResultData;

public class InterstitialResultFactory {
    public static KsInterstitialAd create(AdResultData data) {
        return new KsInterstitialAd();
    }
}
