// Stand-in for the SDK class com.kwad.sdk.api.KsLoadManager, which the first commit lacks: only the members its callers use.
package com.kwad.sdk.api;

public class KsLoadManager {
    public KsLoadManager() {
    }
    public static class BannerAdListener {
        public BannerAdListener() {
        }
        public void onBannerAdLoad(com.kwad.sdk.api.KsBannerAd p0) { }
        public void onError(int p0, java.lang.String p1) { }
    }
    public static class InterstitialAdListener {
        public InterstitialAdListener() {
        }
        public void onError(int p0, java.lang.String p1) { }
        public void onError(java.lang.Object p0, java.lang.String p1) { }
        public void onInterstitialAdLoad(java.util.List<com.kwad.sdk.api.KsInterstitialAd> p0) { }
        public void onRequestResult(int p0) { }
    }
    public static class NativeAdListener {
        public NativeAdListener() {
        }
        public void onError(int p0, java.lang.String p1) { }
        public void onError(java.lang.Object p0, Object p1) { }
        public void onNativeAdLoad(java.util.List p0) { }
    }
}
