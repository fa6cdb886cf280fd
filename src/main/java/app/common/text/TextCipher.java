// Stands in for the hidden-string decoder: decodes nothing, and gives each key back as text.
package app.common.text;

public final class TextCipher {
    public static String decode(byte[] data, int key) { return String.valueOf(key); }
}
