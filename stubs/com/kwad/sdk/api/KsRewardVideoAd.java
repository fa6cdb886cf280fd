// Stand-in for the SDK class com.kwad.sdk.api.KsRewardVideoAd, which this repository lacks: only the members its callers use.
package com.kwad.sdk.api;

/**
 * Unlike the SDK, which grants the reward only once the video has been watched, this stub ignores
 * the activity and config, fires onRewardVerify every time, and runs all four callbacks before
 * showRewardVideoAd returns.
 */
public class KsRewardVideoAd {
    public KsRewardVideoAd() {
    }
    public static class RewardAdInteractionListener {
        public RewardAdInteractionListener() {
        }
        public void onExtraRewardVerify(java.lang.Object p0) { }
        public void onAdClicked() { }
        public void onPageDismiss() { }
        public void onVideoPlayError(int code, int extra) { }
        public void onVideoPlayEnd() { }
        public void onVideoSkipToEnd(long playDuration) { }
        public void onVideoPlayStart() { }
        public void onRewardVerify() { }
    }

    private int bidEcpm;
    private RewardAdInteractionListener rewardAdInteractionListener;
    public com.kwad.sdk.api.model.AdExposureFailedReason exposureFailedReason;
    public boolean isAdEnable() { return true; }
    public int getECPM() { return bidEcpm; }
    public void setBidEcpm(int ecpm) { bidEcpm = ecpm; }
    public void reportAdExposureFailed(int status, com.kwad.sdk.api.model.AdExposureFailedReason reason) { exposureFailedReason = reason; }
    public void setRewardAdInteractionListener(RewardAdInteractionListener listener) { rewardAdInteractionListener = listener; }
    /** Shows the ad: it reports play start, the reward, play end, then closed. */
    public void showRewardVideoAd(android.app.Activity activity, KsVideoPlayConfig config) {
        if (rewardAdInteractionListener != null) {
            rewardAdInteractionListener.onVideoPlayStart();
            rewardAdInteractionListener.onRewardVerify();
            rewardAdInteractionListener.onVideoPlayEnd();
            rewardAdInteractionListener.onPageDismiss();
        }
    }
}
