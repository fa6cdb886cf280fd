// Stand-in for the bundled ad SDK interface com.bykv.vk.openvk.component.video.api.cache.VideoCacheEngine, which this repository lacks:
// the video cache engine as MediaCacheManager and its callers name it; its members map onto the cache store's folders.
package com.bykv.vk.openvk.component.video.api.cache;

import java.io.File;

public interface VideoCacheEngine extends VideoCacheStore {
    default void setCacheDir(String dir) { setRootDir(dir); }
    default void init() { }
    default String getRootPath() { return new File(getVideoDir()).getParent(); }
    default String getCachePath() { return getVideoDir(); }
    default String getTempPath() { return getTempDir(); }
    default String getIndexPath() { return getMetaDir(); }
    default String getSplashCacheDir() { return getVideoDir(); }
    default String getRewardVideoCacheDir() { return getVideoDir(); }
    default String getFullScreenCacheDir() { return getVideoDir(); }
    default String getMainCacheDir() { return getVideoDir(); }
    default String getCacheDir() { return getVideoDir(); }
}
