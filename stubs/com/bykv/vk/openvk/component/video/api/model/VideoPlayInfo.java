// Stand-in for the bundled ad SDK class com.bykv.vk.openvk.component.video.api.model.VideoPlayInfo, which this repository lacks: a plain class with only the members its callers use.
package com.bykv.vk.openvk.component.video.api.model;

public class VideoPlayInfo {
    public String getVideoUrl() { return null; }
    public String getFormat() { return null; }
    public long getSize() { return 0L; }
    public double getPlayRatio() { return 0d; }
    public double getDuration() { return 0d; }
    public int getLoopCount() { return 0; }
    public Object toJson() { return null; }
    public void setVideoUrl(String p0) { }
    public void setLoopCount(int p0) { }
    public void setSize(long p0) { }
    public void setStartTime(long p0) { }
    public void setFormat(String p0) { }
    public void setDuration(double p0) { }
    public void setPlayRatio(double p0) { }
    public void setPreloadFlag(int p0) { }
}
