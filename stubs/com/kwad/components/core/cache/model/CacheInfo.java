// Stand-in for the SDK class com.kwad.components.core.cache.model.CacheInfo, which this repository lacks: only the members its callers use.
package com.kwad.components.core.cache.model;

public class CacheInfo {
    public java.lang.String cacheKey;
    public long cacheSize;
    public java.lang.String cacheValue;
    public long createTime;
    public long expireTime;
    public CacheInfo() {
    }
}
