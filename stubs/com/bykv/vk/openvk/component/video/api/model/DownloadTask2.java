// Stand-in for the bundled ad SDK class com.bykv.vk.openvk.component.video.api.model.DownloadTask2, which the first commit lacks: a plain class with only the members its callers use.
package com.bykv.vk.openvk.component.video.api.model;

public class DownloadTask2 {
    public Object getCacheKey() { return null; }
    public Object getCachePath() { return null; }
    public int getFileSize() { return 0; }
    public int getPreloadRange() { return 0; }
    public int getPreloadSize() { return 0; }
    public boolean isPreloadAll() { return false; }
}
