// Stand-in for the bundled ad SDK interface com.bytedance.sdk.openadsdk.core.nativeexpress.fc, which this repository lacks:
// the video controller an express ad view hands its video events to.
package com.bytedance.sdk.openadsdk.core.nativeexpress;

public interface fc {
    void onStart();

    void onPause();

    void onResume();

    void onStop();

    void onComplete();

    void onReplay();

    void onSkip();

    void onError(int code, String message);

    void onMuteChanged(boolean muted);

    void onVideoStatusChanged(int videoStatus);

    void setPauseFromExpressView(boolean isPause);

    void setVolume(float pct);

    void seekTo(int position);

    int getProgress();

    long getDuration();

    long getActualPlayDuration();

    int getPlayState();

    void dispatchClick(float downX, float downY, float upX, float upY, int type);

    void onDestroyView();
}
