// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.core.visibility.tracker.render.VideoRenderTracker, which this repository lacks: a plain class with only the members its callers use.
package com.bytedance.sdk.openadsdk.core.visibility.tracker.render;

// Keeps the player it watches and the seconds played; the render counts as completed once the player's video has played to its end.
public class VideoRenderTracker {
    private com.bytedance.sdk.openadsdk.core.video.playback.VideoController player;
    private int progress;
    private final State state = new State();
    public void setPlayer(com.bytedance.sdk.openadsdk.core.video.playback.VideoController p0) { player = p0; }
    public void setProgress(int p0) { progress = p0; }
    public int getProgress() { return progress; }
    public State getState() { return state; }
    public static class State {
        private boolean completed;
        public boolean isCompleted() { return completed; }
        public void setCompleted(boolean p0) { completed = p0; }
    }
}
