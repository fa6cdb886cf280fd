// Stand-in for the bundled ad SDK class com.bytedance.sdk.component.net.core.util.Utf8Bytes, which this repository lacks: text kept as its UTF-8 bytes.
package com.bytedance.sdk.component.net.core.util;

import java.nio.charset.StandardCharsets;

public class Utf8Bytes {
    private final byte[] bytes;

    private Utf8Bytes(byte[] bytes) {
        this.bytes = bytes;
    }

    public static Utf8Bytes from(String text) {
        return new Utf8Bytes(text.getBytes(StandardCharsets.UTF_8));
    }

    public String toText() {
        return new String(bytes, StandardCharsets.UTF_8);
    }
}
