// Stands in for the ad SDK class com.bytedance.sdk.openadsdk.TTFeedAd, which this repository does not hold: only the members its callers use.
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.view.View;

public class TTFeedAd extends TTNativeAd {
    public interface VideoAdListener {
        void onVideoLoad(TTFeedAd ad);
        void onVideoError(int errorCode, int extraCode);
        void onVideoAdStartPlay(TTFeedAd ad);
        void onVideoAdPaused(TTFeedAd ad);
        void onVideoAdContinuePlay(TTFeedAd ad);
        void onProgressUpdate(long current, long duration);
        void onVideoAdComplete(TTFeedAd ad);
    }

    private VideoAdListener videoAdListener;

    public TTFeedAd(Context context) { super(context); }

    public void setVideoAdListener(VideoAdListener listener) { this.videoAdListener = listener; }

    /** The placeholder ad's own view: a plain view. */
    public View getAdView() { return new View(context); }
}
