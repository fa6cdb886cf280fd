// Stands in for the hidden-string decoder: decodes nothing, and gives each key back as text.
package app.util.text.codec;

public final class ByteStringDecoder {
    public static String decode(byte[] data, int key) { return String.valueOf(key); }
}
