// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.core.visibility.tracker.render.VideoRenderTracker, which the first commit lacks: a plain class with only the members its callers use.
package com.bytedance.sdk.openadsdk.core.visibility.tracker.render;

public class VideoRenderTracker {
    public void setPlayer(com.bytedance.sdk.openadsdk.core.video.playback.VideoController p0) { }
}
