// Stand-in for the SDK class com.kwad.components.ad.interstitial.helper.InterstitialHelper, which the first commit lacks: only the members its callers use.
package com.kwad.components.ad.interstitial.helper;

public class InterstitialHelper {
    public InterstitialHelper() {
    }
    public static int getCountdownSeconds(com.kwad.sdk.core.response.model.AdInfo p0) { return 0; }
}
