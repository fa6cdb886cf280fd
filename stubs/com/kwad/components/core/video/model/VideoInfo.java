// Stand-in for the SDK class com.kwad.components.core.video.model.VideoInfo, which this repository lacks: only the members its callers use.
package com.kwad.components.core.video.model;

public class VideoInfo {
    public java.lang.String coverUrl;
    public long duration;
    public java.lang.String firstFrame;
    public int height;
    public double heightRatio;
    public double leftRatio;
    public java.lang.String manifest;
    public int size;
    public double topRatio;
    public java.lang.String url;
    public java.lang.String videoUrl;
    public int width;
    public double widthRatio;
    public VideoInfo() {
    }
    public void parseJson(org.json.JSONObject p0) { }
}
