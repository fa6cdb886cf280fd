// Stand-in for the SDK class com.kwad.sdk.core.crypto.Base64Codec, which this repository lacks: Base64 coders (java.util.Base64).
package com.kwad.sdk.core.crypto;

import java.util.Base64;

public class Base64Codec {
    public static Base64.Decoder getDecoder() {
        return Base64.getDecoder();
    }

    public static Base64.Encoder getEncoder() {
        return Base64.getEncoder();
    }
}
