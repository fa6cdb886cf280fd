// Stands in for the ad SDK class com.bytedance.sdk.openadsdk.TTFullScreenVideoAd, which this repository does not hold: only the members its callers use.
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import java.util.HashMap;
import java.util.Map;

public class TTFullScreenVideoAd implements TTClientBidding {
    public interface FullScreenVideoAdInteractionListener {
        void onAdShow();
        void onAdVideoBarClick();
        void onAdClose();
        void onVideoComplete();
        void onSkippedVideo();
    }

    private final Map<String, Object> mediaExtraInfo = new HashMap<>();
    private FullScreenVideoAdInteractionListener listener;

    public void setFullScreenVideoAdInteractionListener(FullScreenVideoAdInteractionListener listener) { this.listener = listener; }

    /** The stand-in plays nothing: it reports the video shown, played through and closed. */
    public void showFullScreenVideoAd(Activity activity) {
        if (listener == null) return;
        listener.onAdShow();
        listener.onVideoComplete();
        listener.onAdClose();
    }

    @Override public void win(Double price) { }
    @Override public void loss(Double price, String reason, String winBidder) { }
    @Override public void setPrice(Double price) { }
    @Override public Map<String, Object> getMediaExtraInfo() { return mediaExtraInfo; }
}
