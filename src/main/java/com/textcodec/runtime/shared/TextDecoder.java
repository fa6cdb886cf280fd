// Stands in for the hidden-string decoder: decodes nothing, and gives each key back as text.
package com.textcodec.runtime.shared;

public final class TextDecoder {
    public static String decodeText(byte[] data, int key) { return String.valueOf(key); }
}
