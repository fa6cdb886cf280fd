// Stand-in for the SDK type com.kwad.components.core.video.BaseVideoPlayLayout, which this repository lacks: the layout around an ad's video: the player, its play button and hint, and the play-state hooks its subclasses call.
package com.kwad.components.core.video;

import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;

import com.kwad.sdk.core.response.adinfo.AdInfoHelper;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.kwad.sdk.core.video.videoview.VideoPlayView;

public class BaseVideoPlayLayout extends RelativeLayout {
    protected final Context mContext;
    protected final AdTemplate mAdTemplate;
    protected final AdInfo mAdInfo;
    protected final VideoPlayView videoPlayer;
    protected final View hintView;
    protected final View playButton;
    protected PlayStateListener playStateListener;
    protected boolean isManualPlay;
    protected boolean forceAutoPlay;

    public BaseVideoPlayLayout(Context context, AdTemplate adTemplate, VideoPlayView videoView) {
        super(context);
        this.mContext = context;
        this.mAdTemplate = adTemplate;
        this.mAdInfo = AdInfoHelper.getAdInfo(adTemplate);
        this.videoPlayer = videoView;
        this.hintView = new View(context);
        this.playButton = new View(context);
        addView(videoView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        addView(hintView);
        addView(playButton);
    }

    public void setPlayStateListener(PlayStateListener listener) {
        this.playStateListener = listener;
    }

    public void setManualPlay(boolean manualPlay) {
        this.isManualPlay = manualPlay;
    }

    public void startPlay() {
        videoPlayer.start();
    }

    public void release() {
        videoPlayer.release();
    }

    protected void onNetworkAvailable() {
        hintView.setVisibility(GONE);
    }

    protected void onNetworkUnavailable() {
        hintView.setVisibility(VISIBLE);
    }

    protected void onPlayStarting() {
        playButton.setVisibility(GONE);
    }

    protected void onAutoPlayBlocked() {
        playButton.setVisibility(VISIBLE);
    }

    protected void onViewInvisible() {
        videoPlayer.pause();
    }

    public interface PlayStateListener {
        void onStart();
    }
}
