// Stands in for the hidden-string decoder: decodes nothing, and gives each key back as text.
package app.util.text.codec.decode;

public final class StringDecryptor {
    public static String decrypt(byte[] data, int key) { return String.valueOf(key); }
}
