// Stand-in for the SDK class com.kwad.sdk.core.crypto.Base64Codec, which the first commit lacks: only the members its callers use.
package com.kwad.sdk.core.crypto;

public class Base64Codec {
    public Base64Codec() {
    }
    public static Object getDecoder() { return null; }
    public static Object getEncoder() { return null; }
}
