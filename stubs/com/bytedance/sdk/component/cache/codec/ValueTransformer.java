// Stand-in for the bundled ad SDK class com.bytedance.sdk.component.cache.codec.ValueTransformer, which this repository lacks: a plain class with only the members its callers use.
package com.bytedance.sdk.component.cache.codec;

public class ValueTransformer {
    public java.util.Map<String, Object> decodeValues(java.util.Map<java.lang.String,java.lang.Object> p0, com.bytedance.sdk.component.crypto.cipher.Codec p1, boolean p2) { return null; }
    public java.util.Map<String, Object> encodeValues(java.util.Map<java.lang.String,java.lang.Object> p0, com.bytedance.sdk.component.crypto.cipher.Codec p1, boolean p2) { return null; }
}
