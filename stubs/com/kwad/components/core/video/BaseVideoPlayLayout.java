// Stand-in for the SDK class com.kwad.components.core.video.BaseVideoPlayLayout, which the first commit lacks: only the members its callers use.
package com.kwad.components.core.video;

public class BaseVideoPlayLayout {
    public boolean forceAutoPlay;
    public Object hintView;
    public boolean isManualPlay;
    public com.kwad.sdk.core.response.model.AdInfo mAdInfo;
    public android.content.Context mContext;
    public Object playButton;
    public java.lang.Object playStateListener;
    public com.kwad.components.ad.reward.media.RewardVideoPlayer videoPlayer;
    public BaseVideoPlayLayout() {
    }
    public BaseVideoPlayLayout(android.content.Context p0, com.kwad.sdk.core.response.model.AdTemplate p1, com.kwad.sdk.core.video.videoview.VideoPlayView p2) {
    }
    public void onAttachedToWindow() { }
    public void onAutoPlayBlocked() { }
    public void onDetachedFromWindow() { }
    public void onFinishTemporaryDetach() { }
    public void onHandleMessage(android.os.Message p0) { }
    public void onNetworkAvailable() { }
    public void onNetworkUnavailable() { }
    public void onPlayStarting() { }
    public void onStartTemporaryDetach() { }
    public void onViewInvisible() { }
    public void onWindowFocusChanged(boolean p0) { }
    public void onWindowVisibilityChanged(int p0) { }
    public void release() { }
    public void startPlay() { }
}
