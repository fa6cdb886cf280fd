// Stand-in for the bundled ad SDK class com.bykv.vk.openvk.component.video.core.cache.impl.MediaCacheEngine, which the first commit lacks: a plain class with only the members its callers use.
package com.bykv.vk.openvk.component.video.core.cache.impl;

public class MediaCacheEngine {
}
