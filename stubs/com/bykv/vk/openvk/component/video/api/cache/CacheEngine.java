// Stand-in for the bundled ad SDK class com.bykv.vk.openvk.component.video.api.cache.CacheEngine, which this repository lacks: a plain class with only the members its callers use.
package com.bykv.vk.openvk.component.video.api.cache;

public class CacheEngine {
    public long getCachedSize(com.bykv.vk.openvk.component.video.api.model.VideoUrlModel p0) { return 0L; }
    public boolean isCached(com.bykv.vk.openvk.component.video.api.model.VideoUrlModel p0) { return false; }
}
