// Stand-in for the bundled ad SDK interface com.bykv.vk.openvk.component.video.api.cache.VideoCacheEngine, which the first commit lacks: the video cache engine that MediaCacheManager hands out; its folders are the cache store's folders.
package com.bykv.vk.openvk.component.video.api.cache;

public interface VideoCacheEngine extends VideoCacheStore {
    default void setCacheDir(String dir) { setRootDir(dir); }
    default void init() { }
    default String getCacheDir() { return getVideoDir(); }
    default String getSplashCacheDir() { return getVideoDir(); }
    default String getRewardVideoCacheDir() { return getVideoDir(); }
    default String getFullScreenCacheDir() { return getVideoDir(); }
    default String getMainCacheDir() { return getVideoDir(); }
    default String getRootPath() { return getFileDir(); }
    default String getCachePath() { return getVideoDir(); }
    default String getTempPath() { return getTempDir(); }
    default String getIndexPath() { return getMetaDir(); }
}
