// Stand-in for the ad SDK's interstitial ad implementation com.kwad.components.ad.interstitial.b_2, which keeps
// the interstitial's dialog in a private field.
package com.kwad.components.ad.interstitial;

import android.app.Dialog;

import com.kwad.sdk.api.KsInterstitialAd;

public class b_2 extends KsInterstitialAd {
    private Dialog dialog;
}
