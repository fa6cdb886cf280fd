// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.core.component.reward.draw.DrawItem, which the first commit lacks: a plain class with only the members its callers use.
package com.bytedance.sdk.openadsdk.core.component.reward.draw;

public class DrawItem {
    public void onPauseChanged(boolean p0) { }
    public void preload() { }
    public void destroy() { }
    public int getDuration() { return 0; }
    public Object getAdModel() { return null; }
    public com.bykv.vk.openvk.component.video.api.download.DownloadTask2 getDownloadTask() { return null; }
}
