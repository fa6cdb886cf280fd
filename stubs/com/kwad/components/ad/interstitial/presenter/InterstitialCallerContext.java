// Stand-in for the SDK type com.kwad.components.ad.interstitial.presenter.InterstitialCallerContext, which this repository lacks: the interstitial page's state: its ad, listener, sound setting and card result.
package com.kwad.components.ad.interstitial.presenter;

import com.kwad.sdk.api.KsInterstitialAd;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.kwad.sdk.widget.TouchCoordsView;

public class InterstitialCallerContext {
    public Object mAdResultData;
    public AdTemplate mAdTemplate;
    public TouchCoordsView touchCoordsView;
    public KsInterstitialAd.AdInteractionListener adInteractionListener;
    public VideoPlayConfig videoPlayConfig = new VideoPlayConfig();
    public boolean templateResultReceived;
    public int templateInteractionType;
    public int templateStatus;

    public void handleTemplateResult(int interactionType, int status) {
        this.templateInteractionType = interactionType;
        this.templateStatus = status;
    }

    public static class VideoPlayConfig {
        public boolean videoSoundEnable;

        public boolean isVideoSoundEnable() {
            return videoSoundEnable;
        }
    }
}
