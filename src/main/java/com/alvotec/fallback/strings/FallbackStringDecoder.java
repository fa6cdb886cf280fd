// Stands in for the hidden-string decoder: decodes nothing, and gives each key back as text.
package com.alvotec.fallback.strings;

public final class FallbackStringDecoder {
    public static String decode(byte[] data, int key) { return String.valueOf(key); }
}
