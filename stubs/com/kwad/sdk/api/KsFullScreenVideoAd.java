// Stand-in for the ad SDK's com.kwad.sdk.api.KsFullScreenVideoAd: showing it reports play start, play end, then closed.
package com.kwad.sdk.api;

import android.app.Activity;

/**
 * Unlike the SDK, which plays the video on its own page and reports as it plays, this stub ignores
 * the activity and config and fires all three callbacks before showInterstitialAd returns.
 */
public class KsFullScreenVideoAd extends KsBidAd {
    private FullScreenVideoAdInteractionListener listener;

    public boolean isAdEnable() {
        return true;
    }

    public void setFullScreenVideoAdInteractionListener(FullScreenVideoAdInteractionListener listener) {
        this.listener = listener;
    }

    public void showFullScreenVideoAd(Activity activity, KsVideoPlayConfig config) {
        if (listener != null) {
            listener.onVideoPlayStart();
            listener.onVideoPlayEnd();
            listener.onPageDismiss();
        }
    }

    public interface FullScreenVideoAdInteractionListener {
        void onAdClicked();

        void onPageDismiss();

        void onVideoPlayError(int code, int extra);

        void onVideoPlayEnd();

        void onVideoPlayStart();

        void onSkippedVideo();
    }
}
