// Stand-in for the bundled ad SDK class com.bytedance.sdk.component.codec.Base64Codec, which this repository lacks: a plain class with only the members its callers use.
package com.bytedance.sdk.component.codec;

public class Base64Codec {
    public String decodeValue(Object p0) { return null; }
    public String decodeString(String p0) { return null; }
}
