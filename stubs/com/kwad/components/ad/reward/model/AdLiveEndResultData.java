// Stand-in for the SDK class com.kwad.components.ad.reward.model.AdLiveEndResultData, which the first commit lacks: only the members its callers use.
package com.kwad.components.ad.reward.model;

public class AdLiveEndResultData {
    public AdLiveEndResultData() {
    }
    public static class AdLivePushEndInfo {
        public Object mDisplayLikeUserCount;
        public Object mDisplayWatchingUserCount;
        public long mLiveDuration;
        public AdLivePushEndInfo() {
        }
    }
}
