// Stand-in for the SDK class com.kwad.sdk.api.KsInterstitialAd, which this repository lacks: only the members its callers use.
package com.kwad.sdk.api;

/**
 * Unlike the SDK, which shows the ad on its own page and reports as the user watches, this stub's
 * showInterstitialAd ignores the activity and config and fires its three callbacks before
 * returning.
 */
public class KsInterstitialAd {
    public KsInterstitialAd() {
    }
    public Object setAdTemplate(com.kwad.sdk.core.response.model.AdTemplate p0) { return null; }
    public com.kwad.sdk.api.KsInterstitialAd setErrorCode(int p0) { return null; }
    public com.kwad.sdk.api.KsInterstitialAd setErrorDetail(java.lang.String p0) { return null; }
    public com.kwad.sdk.api.KsInterstitialAd setErrorMsg(java.lang.String p0) { return null; }
    public com.kwad.sdk.api.KsInterstitialAd setExtra(java.lang.String p0) { return null; }
    public Object setLlsid(long p0) { return null; }
    public com.kwad.sdk.api.KsInterstitialAd setName(java.lang.String p0) { return null; }
    public com.kwad.sdk.api.KsInterstitialAd setPosId(long p0) { return null; }
    public com.kwad.sdk.api.KsInterstitialAd setReportScene(int p0) { return null; }
    public com.kwad.sdk.api.KsInterstitialAd setReportType(int p0) { return null; }
    public Object setSkipAfterPlayed(long p0) { return null; }
    public com.kwad.sdk.api.KsInterstitialAd setType(java.lang.String p0) { return null; }
    public com.kwad.sdk.api.KsInterstitialAd setUrl(java.lang.String p0) { return null; }
    public com.kwad.sdk.api.KsInterstitialAd setValue(java.lang.String p0) { return null; }
    public Object withAdTemplate(com.kwad.sdk.core.response.model.AdTemplate p0) { return null; }

    private int bidEcpm;
    private AdInteractionListener adInteractionListener;
    public com.kwad.sdk.api.model.AdExposureFailedReason exposureFailedReason;
    public int getECPM() { return bidEcpm; }
    public void setBidEcpm(int ecpm) { bidEcpm = ecpm; }
    public void reportAdExposureFailed(int status, com.kwad.sdk.api.model.AdExposureFailedReason reason) { exposureFailedReason = reason; }
    public void setAdInteractionListener(AdInteractionListener listener) { adInteractionListener = listener; }
    /** Shows the ad: it reports shown, played to its end, then closed. */
    public void showInterstitialAd(android.app.Activity activity, KsVideoPlayConfig config) {
        if (adInteractionListener != null) {
            adInteractionListener.onAdShow();
            adInteractionListener.onVideoPlayEnd();
            adInteractionListener.onPageDismiss();
        }
    }
    public interface AdInteractionListener {
        void onAdClicked();
        void onAdShow();
        void onAdClosed();
        void onPageDismiss();
        void onVideoPlayError(int code, int extra);
        void onVideoPlayEnd();
        void onVideoPlayStart();
        void onSkippedAd();
    }
}
