// Stand-in for the bundled ad SDK class com.bykv.vk.openvk.component.video.api.model.DownloadRequest, which this repository lacks: a plain class with only the members its callers use.
package com.bykv.vk.openvk.component.video.api.model;

public class DownloadRequest {
    public void put(String p0, Object p1) { }
    public void setStatus(int p0) { }
    public void setUrl(String p0) { }
    public void setFileName(String p0) { }
    public void setMode(int p0) { }
    public Object getId() { return null; }
    public Object getScore() { return null; }
    public Object getTitle() { return null; }
    public Object getPath() { return null; }
    public void setTitle(String p0) { }
    public void setScore(double p0) { }
    public void setPath(String p0) { }
    public int getReadyFlag() { return 0; }
    public int[] getDimensions() { return null; }
    public String getVideoPath() { return null; }
    public String getVideoUrl() { return null; }
    public int getWidth() { return 0; }
    public int getQuality() { return 0; }
    public String getResolution() { return null; }
    public int getHeight() { return 0; }
    public long getSize() { return 0L; }
    public double getDuration() { return 0d; }
    public String getCoverUrl() { return null; }
    public String getFormat() { return null; }
    public int getPreloadSize() { return 0; }
    public int getCacheType() { return 0; }
    public int getReplayCount() { return 0; }
    public float getAspectRatio() { return 0f; }
    public double getPlayRatio() { return 0d; }
    public void setCoverUrl(String p0) { }
    public void setVideoUrl(String p0) { }
    public void setSize(long p0) { }
    public void setDuration(double p0) { }
    public void setPreloadSize(int p0) { }
    public void setCacheType(int p0) { }
    public boolean isCached() { return false; }
    public String toJson() { return null; }
    public void setWidth(int p0) { }
    public void setQuality(int p0) { }
    public void setResolution(String p0) { }
    public void setVideoPath(String p0) { }
    public void setFormat(String p0) { }
    public void setAspectRatio(float p0) { }
    public void setReadyFlag(int p0) { }
    public void setReplayCount(int p0) { }
    public void setPlayRatio(double p0) { }
    public String getRatio() { return null; }
    public int getType() { return 0; }
    public String getUrl() { return getVideoUrl(); }
    public Object getFileHash() { return null; }
    public void setState(int p0) { setStatus(p0); }
    public double getStartSeconds() { return 0d; }
    public double getDurationSeconds() { return getDuration(); }
}
