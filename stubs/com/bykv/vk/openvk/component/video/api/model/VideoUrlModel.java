// Stand-in for the bundled ad SDK class com.bykv.vk.openvk.component.video.api.model.VideoUrlModel, which the first commit lacks: a plain class with only the members its callers use.
// It is the video task the cache engines take (DownloadTask2) under the video reporter's name.
package com.bykv.vk.openvk.component.video.api.model;

public class VideoUrlModel extends DownloadTask2 {
    public int getScene() { return 0; }
    public Object getExtra(String p0) { return null; }
    public boolean useBackupInfo() { return false; }
    public com.bykv.vk.openvk.component.video.api.model.VideoInfo getVideoInfo() { return null; }
    public com.bykv.vk.openvk.component.video.api.model.VideoInfo getBackupInfo() { return null; }
    public String getCacheDir() { return getDir(); }
    public String getVideoUrl() { return getUrl(); }
    public boolean hasPreloadSize() { return false; }
    public int getDefaultPreloadSize() { return 0; }
    public int getMinCacheSize() { return 0; }
}
