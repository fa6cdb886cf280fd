// Stand-in for the SDK class com.kwad.sdk.api.KsBannerAd, which the first commit lacks: only the members its callers use.
package com.kwad.sdk.api;

public class KsBannerAd {
    public KsBannerAd() {
    }
}
