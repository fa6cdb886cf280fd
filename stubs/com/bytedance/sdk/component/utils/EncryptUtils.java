// Stand-in for the bundled ad SDK class com.bytedance.sdk.component.utils.EncryptUtils, which this repository lacks: the cipher the SDK keeps cached values under; here a Base64 round trip (decrypt gives back what encrypt took).
package com.bytedance.sdk.component.utils;

public class EncryptUtils {
    public static String encrypt(String p0) { return TextCodec.encode(p0); }
    public static String decrypt(String p0) { return TextCodec.decode(p0); }
}
