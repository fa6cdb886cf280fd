// Stand-in for the SDK class com.kwad.sdk.api.KsInterstitialAd, which the first commit lacks: only the members its callers use.
package com.kwad.sdk.api;

public class KsInterstitialAd {
    public KsInterstitialAd() {
    }
    public com.kwad.sdk.api.KsInterstitialAd setErrorDetail(java.lang.String p0) { return null; }
    public com.kwad.sdk.api.KsInterstitialAd setName(java.lang.String p0) { return null; }
    public com.kwad.sdk.api.KsInterstitialAd setPosId(long p0) { return null; }
    public com.kwad.sdk.api.KsInterstitialAd setReportScene(int p0) { return null; }
    public com.kwad.sdk.api.KsInterstitialAd setReportType(int p0) { return null; }
    public com.kwad.sdk.api.KsInterstitialAd setValue(java.lang.String p0) { return null; }
}
