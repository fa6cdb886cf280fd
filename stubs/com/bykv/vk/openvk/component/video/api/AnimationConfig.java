// Stand-in for the bundled ad SDK class com.bykv.vk.openvk.component.video.api.AnimationConfig, which this repository lacks: a plain class with only the members its callers use.
// The media engine the video controllers hold: it keeps its play state and listener and decodes nothing.
package com.bykv.vk.openvk.component.video.api;

public class AnimationConfig implements VideoPlayer {
    public int getWidth() { return 0; }
    public int getHeight() { return 0; }
    private boolean muted;
    private boolean surfaceValid;
    private int volume;
    private android.graphics.SurfaceTexture surfaceTexture;
    private android.view.SurfaceHolder surfaceHolder;
    private Listener listener;
    private com.bykv.vk.openvk.component.video.api.model.DownloadTask2 dataSource;
    private int playMode;
    private long position;
    private boolean playing;
    private boolean paused;
    private boolean ended;
    public void setMute(boolean p0) { muted = p0; }
    public long getCurrentPosition() { return position; }
    public long getDuration() { return 0L; }
    public void start() { playing = true; paused = false; ended = false; }
    public void setSurfaceTexture(android.graphics.SurfaceTexture p0) { surfaceTexture = p0; }
    public android.graphics.SurfaceTexture getSurfaceTexture() { return surfaceTexture; }
    public void setSurfaceHolder(android.view.SurfaceHolder p0) { surfaceHolder = p0; }
    public android.view.SurfaceHolder getSurfaceHolder() { return surfaceHolder; }
    public void setSurfaceValid(boolean p0) { surfaceValid = p0; }
    public void setVolume(int p0) { volume = p0; }
    @Override public void setListener(Listener p0) { listener = p0; }
    @Override public void setDataSource(com.bykv.vk.openvk.component.video.api.model.DownloadTask2 p0) { dataSource = p0; }
    @Override public void setPlayMode(int p0) { playMode = p0; }
    @Override public void start(boolean firstStart, long p1, boolean p2) { position = Math.max(0L, p1); muted = p2; start(); }
    @Override public void play() { start(); }
    @Override public void pause() { if (playing) { playing = false; paused = true; } }
    @Override public void resume() { if (paused) start(); }
    @Override public void stop() { playing = false; paused = false; }
    @Override public void release() { stop(); listener = null; }
    @Override public void seekTo(long p0) { position = Math.max(0L, p0); }
    @Override public boolean isPlaying() { return playing; }
    @Override public boolean isPaused() { return paused; }
    @Override public boolean isEnded() { return ended; }
    @Override public int getBufferCount() { return 0; }
    public long getPosition() { return position; }
    public void reset() { stop(); position = 0L; ended = false; }
}
