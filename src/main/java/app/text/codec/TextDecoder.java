// Stands in for the hidden-string decoder: decodes nothing, and gives each key back as text.
package app.text.codec;

public final class TextDecoder {
    public static String decode(Object value1, int value2) { return "" + value1 + value2; }
    public static String decode(byte[] data, int key) { return String.valueOf(key); }
}
