// Stand-in for the bundled ad SDK class com.bytedance.sdk.component.fetch.core.Request, which this repository lacks: a plain class with only the members its callers use.
package com.bytedance.sdk.component.fetch.core;

public class Request {
    public com.bytedance.sdk.component.fetch.CacheConfig getCacheConfig() { return null; }
    public String getCacheKey() { return null; }
    public com.bytedance.sdk.component.fetch.core.Request.Context getContext() { return null; }
    public String getQueueKey() { return null; }
    public int getType() { return 0; }
    public boolean isNoCache() { return false; }
    public void setNext(com.bytedance.sdk.component.loader.ByteDataHandler p0) {  }
    public void setNext(com.bytedance.sdk.component.loader.CacheFetcher p0) {  }
    public void setNext(com.bytedance.sdk.component.loader.CloseButtonPresenter p0) {  }
    public void setNext(com.bytedance.sdk.component.loader.NetworkLoader p0) {  }
    public void setNext(com.bytedance.sdk.component.loader.ResponseRouter p0) {  }
    public void setNext(com.bytedance.sdk.component.loader.RouteStep p0) {  }
    public void setSize(int p0) {  }
    public static class Context {
        public com.bytedance.sdk.component.fetch.AnimationConfig getCacheFor(com.bytedance.sdk.component.fetch.CacheConfig p0) { return null; }
        public java.util.Collection<com.bytedance.sdk.component.fetch.ByteSource> getFetchers() { return null; }
        public java.util.Map<String, java.util.List<com.bytedance.sdk.component.fetch.core.Request>> getWaitingMap() { return null; }
        public com.bytedance.sdk.component.fetch.core.Request.Context.WriterFor getWriterFor(com.bytedance.sdk.component.fetch.CacheConfig p0) { return null; }
        public static class WriterFor {
            public void put(java.lang.String p0, byte[] p1) {  }
        }
    }
}
