// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.core.component.reward.draw.DrawPage, which this repository lacks: a plain class with only the members its callers use.
package com.bytedance.sdk.openadsdk.core.component.reward.draw;

public class DrawPage {
    public void onPauseChanged(boolean p0) { }
    public Object getReportTag() { return null; }
    public void setCurrent(boolean p0) { }
    public Object setPlayCallback(Object p0) { return null; }
    public boolean isPlaying() { return false; }
    public boolean isCompleted() { return false; }
    public void pause() { }
    public void resume() { }
    public com.bykv.vk.openvk.component.video.api.player.VideoController getVideoController() { return null; }
    public void attachView(android.view.View p0) { }
}
