// Stand-in for the bundled ad SDK interface com.bytedance.sdk.component.service.CodecFactory, which this repository lacks: hands out the cipher of a version.
package com.bytedance.sdk.component.service;

import com.bytedance.sdk.component.service.codec.Codec;

public interface CodecFactory {
    Codec getCodec(int version);
}
