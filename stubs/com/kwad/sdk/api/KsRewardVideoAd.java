// Stand-in for the SDK class com.kwad.sdk.api.KsRewardVideoAd, which the first commit lacks: only the members its callers use.
package com.kwad.sdk.api;

public class KsRewardVideoAd {
    public KsRewardVideoAd() {
    }
    public static class RewardAdInteractionListener {
        public RewardAdInteractionListener() {
        }
        public void onExtraRewardVerify(java.lang.Object p0) { }
    }
}
