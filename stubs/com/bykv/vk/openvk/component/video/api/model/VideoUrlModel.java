// Stand-in for the bundled ad SDK class com.bykv.vk.openvk.component.video.api.model.VideoUrlModel, which the first commit lacks: a plain class with only the members its callers use.
package com.bykv.vk.openvk.component.video.api.model;

public class VideoUrlModel {
    public int getScene() { return 0; }
    public Object getExtra(String p0) { return null; }
    public boolean useBackupInfo() { return false; }
    public com.bykv.vk.openvk.component.video.api.model.VideoInfo getVideoInfo() { return null; }
    public com.bykv.vk.openvk.component.video.api.model.VideoInfo getBackupInfo() { return null; }
    public Object getCacheDir() { return null; }
    public Object getFileName() { return null; }
    public Object getVideoUrl() { return null; }
    public boolean hasPreloadSize() { return false; }
    public int getDefaultPreloadSize() { return 0; }
    public Object getPreloadSize() { return null; }
    public int getMinCacheSize() { return 0; }
}
