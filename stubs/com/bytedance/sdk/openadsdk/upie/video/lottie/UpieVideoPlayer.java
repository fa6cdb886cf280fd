// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.upie.video.lottie.UpieVideoPlayer, which this repository lacks:
// an animated-video engine over another engine, drawing on the given render view; it plays what its inner engine plays.
package com.bytedance.sdk.openadsdk.upie.video.lottie;

import com.bykv.vk.openvk.component.video.api.AnimationConfig;
import com.bykv.vk.openvk.component.video.api.VideoPlayer;
import com.bykv.vk.openvk.component.video.api.renderview.RenderView;

public class UpieVideoPlayer extends AnimationConfig {
    private final VideoPlayer inner;

    public UpieVideoPlayer(VideoPlayer inner, Object config, RenderView renderView) { this.inner = inner; }

    @Override public void setListener(Listener listener) { super.setListener(listener); inner.setListener(listener); }
    @Override public void setDataSource(com.bykv.vk.openvk.component.video.api.model.DownloadTask2 request) { super.setDataSource(request); inner.setDataSource(request); }
    @Override public void start(boolean firstStart, long position, boolean muted) { super.start(firstStart, position, muted); inner.start(firstStart, position, muted); }
    @Override public void pause() { super.pause(); inner.pause(); }
    @Override public void resume() { super.resume(); inner.resume(); }
    @Override public void stop() { super.stop(); inner.stop(); }
    @Override public void release() { super.release(); inner.release(); }
    @Override public void seekTo(long position) { super.seekTo(position); inner.seekTo(position); }
}
