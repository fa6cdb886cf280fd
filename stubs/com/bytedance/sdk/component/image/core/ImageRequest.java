// Stand-in for the bundled ad SDK class com.bytedance.sdk.component.image.core.ImageRequest, which this repository lacks: a plain class with only the members its callers use.
package com.bytedance.sdk.component.image.core;

public class ImageRequest {
    public void dispatch(com.bytedance.sdk.component.loader.ByteDataHandler p0) {  }
    public void dispatch(com.bytedance.sdk.component.loader.CacheFetcher p0) {  }
    public void dispatch(com.bytedance.sdk.component.loader.DiskCacheLoader p0) {  }
    public void dispatch(com.bytedance.sdk.component.loader.ErrorResult p0) {  }
    public void dispatch(com.bytedance.sdk.component.loader.NetworkLoader p0) {  }
    public void dispatch(com.bytedance.sdk.component.loader.RequestQueue p0) {  }
    public void dispatch(com.bytedance.sdk.component.loader.SuccessResult p0) {  }
    public com.bytedance.sdk.component.image.CacheConfig getCacheConfig() { return null; }
    public String getDiskCacheKey() { return null; }
    public com.bytedance.sdk.component.image.ImageLoadListener getListener() { return null; }
    public com.bytedance.sdk.component.image.core.ImageManager getManager() { return null; }
    public String getMemoryCacheKey() { return null; }
    public Object getRequestConfig() { return null; }
    public Object getRequestHeaders() { return null; }
    public int getResultType() { return 0; }
    public com.bytedance.sdk.component.image.LoadStepListener getStepListener() { return null; }
    public String getTaskKey() { return null; }
    public Object getUrl() { return null; }
    public void setDiskCacheKey(java.lang.Object p0) {  }
    public void setFromCache(boolean p0) {  }
    public void setMemoryCacheKey(java.lang.Object p0) {  }
    public void setResult(com.bytedance.sdk.component.image.core.AnimationConfig p0) {  }
    public boolean skipMemoryCache() { return false; }
    public static class CacheConfig {
    }
    public static class Manager {
        public com.bytedance.sdk.component.image.core.ImageRequest.Manager.Decoder getDecoder(com.bytedance.sdk.component.image.core.ImageRequest p0) { return null; }
        public com.bytedance.sdk.component.image.core.ImageRequest.Manager.DiskCache getDiskCache(com.bytedance.sdk.component.image.CacheConfig p0) { return null; }
        public java.util.Collection<com.bytedance.sdk.component.image.FallbackBitmapSource> getFallbackSources() { return null; }
        public com.bytedance.sdk.component.image.CacheKeyGenerator getKeyGenerator() { return null; }
        public com.bytedance.sdk.component.image.core.ImageRequest.Manager.MemoryCache getMemoryCache(com.bytedance.sdk.component.image.CacheConfig p0) { return null; }
        public java.util.Map<String, java.util.List<com.bytedance.sdk.component.image.core.ImageRequest>> getTaskHolders() { return null; }
        public static class Decoder {
        }
        public static class DiskCache {
        }
        public static class MemoryCache {
        }
    }
}
