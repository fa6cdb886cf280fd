// Stand-in for the bundled ad SDK interface com.bytedance.sdk.component.service.codec.Codec, which this repository lacks: a versioned text cipher of the cache files; only the members its callers use. The two earlier Codec names are its supertypes.
package com.bytedance.sdk.component.service.codec;

public interface Codec extends com.bytedance.sdk.component.storage.codec.Codec, com.bytedance.sdk.component.crypto.cipher.Codec {
    int getVersion();

    String encrypt(String text);

    String decrypt(String text);
}
