// Stands in for the hidden-string decoder: decodes nothing, and gives each key back as text.
package core.cipher;

public final class TextCipher {
    public static String decrypt(byte[] data, int key) { return String.valueOf(key); }
}
