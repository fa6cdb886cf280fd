// Stand-in for the bundled ad SDK class com.bytedance.sdk.component.utils.TextCodec, which this repository lacks: the codec the SDK stores ad JSON with; here a Base64 round trip (decode gives back what encode took).
package com.bytedance.sdk.component.utils;

import java.nio.charset.StandardCharsets;

public class TextCodec {
    public static String decode(String p0) {
        if (p0 == null || p0.isEmpty()) return p0;
        try {
            return new String(java.util.Base64.getDecoder().decode(p0), StandardCharsets.UTF_8);
        } catch (IllegalArgumentException e) {
            return null;
        }
    }
    public static String encode(String p0) {
        if (p0 == null) return null;
        return java.util.Base64.getEncoder().encodeToString(p0.getBytes(StandardCharsets.UTF_8));
    }
}
