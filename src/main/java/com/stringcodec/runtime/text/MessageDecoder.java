// Stands in for the hidden-string decoder: decodes nothing, and gives each key back as text.
package com.stringcodec.runtime.text;

public final class MessageDecoder {
    public static String decode(byte[] data, int key) { return String.valueOf(key); }
}
