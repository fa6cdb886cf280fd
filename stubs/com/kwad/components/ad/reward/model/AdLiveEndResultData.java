// Stand-in for the SDK class com.kwad.components.ad.reward.model.AdLiveEndResultData, which this repository lacks: the end data of
// the live stream an ad pushed.
package com.kwad.components.ad.reward.model;

public class AdLiveEndResultData {
    public static class AdLivePushEndInfo {
        public String mDisplayLikeUserCount;
        public String mDisplayWatchingUserCount;
        public long mLiveDuration;
    }
}
