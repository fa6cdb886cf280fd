// Stand-in for the SDK class com.kwad.components.ad.interstitial.InterstitialResultFactory, which the first commit lacks: only the members its callers use.
package com.kwad.components.ad.interstitial;

public class InterstitialResultFactory extends com.kwad.sdk.api.KsInterstitialAd {
    public InterstitialResultFactory() {
    }
    public static com.kwad.sdk.api.KsInterstitialAd create(com.kwad.sdk.core.response.model.AdResultData p0) { return null; }
}
