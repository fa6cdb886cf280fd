// Stand-in for the bundled ad SDK class com.bytedance.sdk.component.image.core.ImageManager, which this repository lacks: a plain class with only the members its callers use.
package com.bytedance.sdk.component.image.core;

public class ImageManager {
    public com.bytedance.sdk.component.image.core.decode.BitmapDecoder getDecoder(com.bytedance.sdk.component.image.core.ImageRequest p0) { return null; }
    public com.bytedance.sdk.component.image.core.ImageManager.DiskCache getDiskCache(com.bytedance.sdk.component.image.CacheConfig p0) { return null; }
    public com.bytedance.sdk.component.image.core.ImageManager.Executor getExecutor() { return null; }
    public java.util.Collection<com.bytedance.sdk.component.image.FallbackBitmapSource> getFallbackSources() { return null; }
    public com.bytedance.sdk.component.image.ImageFetcher getFetcher() { return null; }
    public com.bytedance.sdk.component.image.CacheKeyGenerator getKeyGenerator() { return null; }
    public com.bytedance.sdk.component.image.core.ImageManager.MemoryCache getMemoryCache(com.bytedance.sdk.component.image.CacheConfig p0) { return null; }
    public com.bytedance.sdk.component.image.core.ImageManager.SecondaryCache getSecondaryCache(com.bytedance.sdk.component.image.CacheConfig p0) { return null; }
    public java.util.Map<String, java.util.List<com.bytedance.sdk.component.image.core.ImageRequest>> getTaskHolders() { return null; }
    public void markFailure() {  }
    public static class DiskCache {
        public byte[] get(java.lang.String p0) { return null; }
        public void put(java.lang.String p0, byte[] p1) {  }
    }
    public static class Executor {
        public Object submit(Object p0) { return null; }
    }
    public static class MemoryCache {
        public android.graphics.Bitmap get(java.lang.String p0) { return null; }
        public void put(java.lang.String p0, android.graphics.Bitmap p1) {  }
    }
    public static class SecondaryCache {
        public void put(java.lang.String p0, byte[] p1) {  }
    }
}
