// Stand-in for the bundled ad SDK class com.bykv.vk.openvk.component.video.api.cache.VideoCacheStore, which this repository lacks: a plain class with only the members its callers use.
package com.bykv.vk.openvk.component.video.api.cache;

public interface VideoCacheStore {
    long getCachedSize(com.bykv.vk.openvk.component.video.api.model.DownloadTask2 p0);
    String getFileDir();
    String getMetaDir();
    String getTempDir();
    String getVideoDir();
    boolean isCached(com.bykv.vk.openvk.component.video.api.model.DownloadTask2 p0);
    void release();
    void setRootDir(String p0);
}
