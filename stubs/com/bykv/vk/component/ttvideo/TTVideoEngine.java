// Stand-in for the bundled ad SDK class com.bykv.vk.component.ttvideo.TTVideoEngine, which this repository lacks: a plain class with only the members its callers use.
package com.bykv.vk.component.ttvideo;

public class TTVideoEngine {
    public static com.bykv.vk.component.ttvideo.DataLoaderHelper.DataLoaderCacheInfo getCacheInfoByFilePath(java.lang.Object p0, java.lang.Object p1) { return null; }
    // The video engine is not rebuilt: a preload task is taken and nothing is fetched.
    public static void addTask(PreloaderURLItem p0) { }
}
