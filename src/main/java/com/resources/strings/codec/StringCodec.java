// Stands in for the hidden-string decoder: decodes nothing, and gives each key back as text.
package com.resources.strings.codec;

public final class StringCodec {
    public static String decodeString(byte[] data, int key) { return String.valueOf(key); }
}
