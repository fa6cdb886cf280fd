// Stand-in for the bundled ad SDK class com.bykv.vk.openvk.component.video.core.cache.impl.MediaCacheEngine, which this repository lacks:
// the second video cache engine, keeping its files as the file cache manager does.
package com.bykv.vk.openvk.component.video.core.cache.impl;

public class MediaCacheEngine extends com.bytedance.sdk.component.video.cache.FileCacheManager {
}
