// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.core.interaction.click.chain.landing.VideoLandingHandler, which this repository lacks: a plain class with only the members its callers use.
package com.bytedance.sdk.openadsdk.core.interaction.click.chain.landing;

public class VideoLandingHandler {
    public void setPreferScroll(boolean p0) { }
    public void setExtras(String p0) { }
    public void setVideoController(com.bytedance.sdk.openadsdk.core.video.playback.VideoController p0) { }
    public boolean launchPage(java.util.HashMap p0) { return false; }
    public VideoLandingHandler() { }
    public VideoLandingHandler(Object p0, android.content.Context p1, String p2, int p3) { }
}
