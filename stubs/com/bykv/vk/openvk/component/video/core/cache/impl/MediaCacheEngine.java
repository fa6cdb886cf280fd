// Stand-in for the bundled ad SDK class com.bykv.vk.openvk.component.video.core.cache.impl.MediaCacheEngine, which the first commit lacks: the second video cache engine, kept in files like the first.
package com.bykv.vk.openvk.component.video.core.cache.impl;

public class MediaCacheEngine extends com.bytedance.sdk.component.video.cache.FileCacheManager {
}
