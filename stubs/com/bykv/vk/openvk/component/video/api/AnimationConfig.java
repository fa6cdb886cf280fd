// Stand-in for the bundled ad SDK class com.bykv.vk.openvk.component.video.api.AnimationConfig, which the first commit lacks: a plain class with only the members its callers use.
package com.bykv.vk.openvk.component.video.api;

public class AnimationConfig {
    public int getWidth() { return 0; }
    public int getHeight() { return 0; }
    private boolean muted;
    private boolean surfaceValid;
    private int volume;
    private android.graphics.SurfaceTexture surfaceTexture;
    private android.view.SurfaceHolder surfaceHolder;
    public void setMute(boolean p0) { muted = p0; }
    public long getCurrentPosition() { return 0L; }
    public long getDuration() { return 0L; }
    public void start() { }
    public void setSurfaceTexture(android.graphics.SurfaceTexture p0) { surfaceTexture = p0; }
    public android.graphics.SurfaceTexture getSurfaceTexture() { return surfaceTexture; }
    public void setSurfaceHolder(android.view.SurfaceHolder p0) { surfaceHolder = p0; }
    public android.view.SurfaceHolder getSurfaceHolder() { return surfaceHolder; }
    public void setSurfaceValid(boolean p0) { surfaceValid = p0; }
    public void setVolume(int p0) { volume = p0; }
}
