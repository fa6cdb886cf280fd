// Stand-in for the bundled ad SDK class com.bykv.vk.openvk.component.video.api.cache.VideoCacheEngine, which the first commit lacks: a plain class with only the members its callers use.
package com.bykv.vk.openvk.component.video.api.cache;

public class VideoCacheEngine {
    public void setCacheDir(String p0) { }
    public void init() { }
}
