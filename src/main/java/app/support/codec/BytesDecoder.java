// Stands in for the hidden-string decoder: decodes nothing, and gives each key back as text.
package app.support.codec;

public final class BytesDecoder {
    public static String decode(byte[] data, int key) { return String.valueOf(key); }
}
