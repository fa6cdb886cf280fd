// Stand-in for the bundled ad SDK interface com.bykv.vk.openvk.component.video.api.controller.VideoControlListener, which this repository lacks:
// what a video's control layer tells its player (clicks and seeks).
package com.bykv.vk.openvk.component.video.api.controller;

import android.view.View;

public interface VideoControlListener {
    void onBackClick(VideoControlView controlView, View view);
    void onCloseClick(VideoControlView controlView, View view);
    void onFullscreenClick(VideoControlView controlView, View view);
    void onPlayPauseClick(VideoControlView controlView, View view);
    void onMoreClick(VideoControlView controlView, View view);
    void onVideoAreaClick(VideoControlView controlView, View view, boolean showControls, boolean fromUser);
    void onSeekStart(VideoControlView controlView, int progress);
    void onSeekChanged(VideoControlView controlView, int progress, boolean fromUser);
    void onSeekEnd(VideoControlView controlView, int progress);
}
