// Stand-in for the bundled ad SDK class com.bytedance.sdk.component.cache.codec.MapConverter, which this repository lacks: a plain class with only the members its callers use.
package com.bytedance.sdk.component.cache.codec;

public class MapConverter {
    public java.util.Map<java.lang.String,java.lang.Object> convert(java.util.Map p0, com.bytedance.sdk.component.storage.codec.Codec p1, boolean p2) { return null; }
}
