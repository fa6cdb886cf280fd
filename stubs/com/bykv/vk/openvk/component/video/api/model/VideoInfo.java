// Stand-in for the bundled ad SDK class com.bykv.vk.openvk.component.video.api.model.VideoInfo, which this repository lacks: a plain class with only the members its callers use.
package com.bykv.vk.openvk.component.video.api.model;

public class VideoInfo {
    public int getDuration() { return 0; }
    public Object getResolution() { return null; }
    public long getSize() { return 0L; }
    public String getUrl() { return null; }
    public Object getCodec() { return null; }
    public int getBitrate() { return 0; }
}
