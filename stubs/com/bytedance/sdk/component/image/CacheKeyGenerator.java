// Stand-in for the bundled ad SDK class com.bytedance.sdk.component.image.CacheKeyGenerator, which this repository lacks: a plain class with only the members its callers use.
package com.bytedance.sdk.component.image;

public class CacheKeyGenerator {
    public Object generateDiskKey(com.bytedance.sdk.component.image.core.ImageRequest p0) { return null; }
    public Object generateMemoryKey(com.bytedance.sdk.component.image.core.ImageRequest p0) { return null; }
}
