// Stand-in for the bundled ad SDK class com.bytedance.sdk.component.crypto.cipher.Codec, which this repository lacks: a plain class with only the members its callers use.
package com.bytedance.sdk.component.crypto.cipher;

public interface Codec {
}
