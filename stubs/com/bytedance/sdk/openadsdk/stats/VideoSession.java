// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.stats.VideoSession, which the first commit lacks: a plain class with only the members its callers use.
package com.bytedance.sdk.openadsdk.stats;

public class VideoSession {
    public com.bykv.vk.openvk.component.video.api.model.VideoUrlModel getVideoModel() { return null; }
    public String getAdModel() { return null; }
    public int getCacheStatus() { return 0; }
    public Object getCreateTime() { return null; }
    public String getSessionId() { return null; }
    public VideoSession() { }
    public VideoSession(long p0, String p1, int p2, com.bykv.vk.openvk.component.video.api.model.VideoUrlModel p3, Object p4) { }
}
