// Stands in for the hidden-string decoder: decodes nothing, and gives each key back as text.
package app.codec.text.runtime.decoder;

public final class TextDecoder {
    public static String decodeText(byte[] data, int key) { return String.valueOf(key); }
}
