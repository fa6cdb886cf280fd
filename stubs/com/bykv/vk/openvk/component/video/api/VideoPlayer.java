// Stand-in for the bundled ad SDK interface com.bykv.vk.openvk.component.video.api.VideoPlayer, which this repository lacks:
// a media engine as the video controllers drive it, with the listener it tells of its play events.
package com.bykv.vk.openvk.component.video.api;

import com.bykv.vk.openvk.component.video.api.model.DownloadTask2;
import com.bykv.vk.openvk.component.video.api.model.VideoError;

import org.json.JSONObject;

public interface VideoPlayer {
    interface Listener {
        void onPlayStart(VideoPlayer player);
        void onPlayPause(VideoPlayer player);
        void onPlayComplete(VideoPlayer player);
        void onBufferingUpdate(VideoPlayer player, int percent);
        void onPrepared(VideoPlayer player, long position);
        void onError(VideoPlayer player, VideoError error);
        void onSeekComplete(VideoPlayer player, boolean success);
        void onVideoSizeChanged(VideoPlayer player, int width, int height);
        void onRenderStart(VideoPlayer player, int what, int extra, int flag);
        void onStateChanged(VideoPlayer player, int state);
        void onProgressUpdate(VideoPlayer player, long position, long total);
        void onPlayLog(VideoPlayer player, JSONObject object, String type);
    }

    void setListener(Listener listener);
    void setDataSource(DownloadTask2 request);
    void setPlayMode(int mode);
    void start(boolean firstStart, long position, boolean muted);
    void play();
    void pause();
    void resume();
    void stop();
    void release();
    void seekTo(long position);
    boolean isPlaying();
    boolean isPaused();
    boolean isEnded();
    int getBufferCount();
}
